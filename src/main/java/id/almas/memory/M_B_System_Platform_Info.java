/*
 * Shows four platform facts in one screen: OS name, OS version, default character encoding and CPU
 * architecture, read from JVM system properties and the default Charset. onCreate inflates the
 * layout, requests an ad, binds every view and sets its font, then fills each value row. Last, it
 * wires each row so that a tap opens DS_Share_Copy with that row's caption and value. The view
 * fields are shared between onCreate and the anonymous click listeners, so they are all bound
 * before any listener can fire, and each listener reads its text when tapped rather than when
 * registered.
 */
package id.almas.memory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.almas.memory.data.M_B_Constant_Data;

import java.nio.charset.Charset;

/**
 * Keeps views as fields instead of locals because the click listeners created in onCreate use them
 * after onCreate has returned.
 */
public class M_B_System_Platform_Info extends Activity
{
	private ImageButton imgbtnback;
	/**
	 * The four rows line up by suffix: each ll layout is the tap target, its lbl view holds the
	 * caption and its txt view holds the value.
	 */
	private LinearLayout llSystem_OS, llSystem_OS_Version, llSystem_Encoding, llSystem_architecture ;
	private TextView txtSystem_OS, txtSystem_OS_Version, txtSystem_Encoding, txtSystem_architecture, txtinfoname;
	private TextView lblSystem_OS, lblSystem_OS_Version, lblSystem_Encoding, lblSystem_architecture;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_platform_info);
		
		//---- Loading Ad -----
				
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// The emulator and one fixed device ID are registered as test devices, so those devices
		// get test ads rather than live ones.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("F3F6BB708AD5A0588B066916301CEFEC")
				.build();
		adView.loadAd(adRequest);
			
				
				
				//--------- Declaration Process start-----------
				imgbtnback = (ImageButton)findViewById(R.id.imgbtnback);
				txtinfoname = (TextView) findViewById(R.id.txtinfoname);
				txtinfoname.setText(getString(R.string.Platform_Info));
				// The back button calls onBackPressed, so it acts the same as the system back key.
				imgbtnback.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {onBackPressed();}
				});
				
				llSystem_OS = (LinearLayout)findViewById(R.id.llSystem_OS);
				llSystem_OS_Version = (LinearLayout)findViewById(R.id.llSystem_OS_Version);
				llSystem_Encoding = (LinearLayout)findViewById(R.id.llSystem_Encoding);
				llSystem_architecture = (LinearLayout)findViewById(R.id.llSystem_architecture);

				lblSystem_OS = (TextView) findViewById(R.id.lblSystem_OS);
				lblSystem_OS_Version = (TextView) findViewById(R.id.lblSystem_OS_Version);
				lblSystem_Encoding = (TextView) findViewById(R.id.lblSystem_Encoding);
				lblSystem_architecture = (TextView) findViewById(R.id.lblSystem_architecture);

				// Captions use the font_COPRGTB face and values further down use font_COPRGTL,
				// each made through font_style with this activity as the context.
				lblSystem_OS.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTB));
				lblSystem_OS_Version.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTB));
				lblSystem_Encoding.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTB));
				lblSystem_architecture.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTB));

				txtinfoname.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTB));




				txtSystem_OS = (TextView) findViewById(R.id.txtSystem_OS);
				txtSystem_OS_Version = (TextView) findViewById(R.id.txtSystem_OS_Version);
				txtSystem_Encoding = (TextView) findViewById(R.id.txtSystem_Encoding);
				txtSystem_architecture = (TextView) findViewById(R.id.txtSystem_architecture);

				txtSystem_OS.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTL));
				txtSystem_OS_Version.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTL));
				txtSystem_Encoding.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTL));
				txtSystem_architecture.setTypeface(M_B_Constant_Data.font_style(M_B_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTL));

				
				
				

				// Each property is read in its own try block. If one read throws, only that read
				// is logged, its row keeps the text from the layout, and the remaining rows are
				// still filled.
				try
				{
					// System.getProperty returns null when the key is not set, and that case shows
					// the not_available string resource instead of a blank row.
					String kernel_OS_name =  System.getProperty("os.name");
					if(kernel_OS_name != null)
					{
						Log.e("System name", kernel_OS_name);
						txtSystem_OS.setText(kernel_OS_name);
					}
					else
					{
						txtSystem_OS.setText(getResources().getString(R.string.not_available));
					}
				}
				catch(Exception ioe)
				{
					Log.e("kernel_OS_name", ioe.toString());
				}
				
				
				try
				{
					// Follows the same null fallback as the OS name, for the os.version key.
					String kernel_OS_Version =  System.getProperty("os.version");
					if(kernel_OS_Version != null)
					{
						Log.e("System Version", kernel_OS_Version);
						txtSystem_OS_Version.setText(kernel_OS_Version);
					}
					else
					{
					txtSystem_OS_Version.setText(getResources().getString(R.string.not_available));
					}
				}
				catch(Exception ioe)
				{
					Log.e("kernel_OS_Version", ioe.toString());
				}
				
				
				
				try
				{
					// Follows the same null fallback for the os.arch key.
					String os_arch =  System.getProperty("os.arch");
					if(os_arch != null)
					{
						Log.e("System os_arch", os_arch);
						txtSystem_architecture.setText(os_arch);
						
					}
					else
					{
						txtSystem_architecture.setText(getResources().getString(R.string.not_available));
					}
				}
				catch(Exception ioe)
				{
					Log.e("os_arch", ioe.toString());
				}
				
				
				try
				{
					// Uses the display name of the JVM default charset, for example "UTF-8" when
					// that is the default.
					String System_code = Charset.defaultCharset().displayName();
					if(System_code != null)
					{
						Log.e("System_code", System_code);
						txtSystem_Encoding.setText(System_code);
					}
					else
					{
						
						txtSystem_Encoding.setText(getResources().getString(R.string.not_available));
					}
				}
				catch(Exception ioe)
				{
					Log.e("System_code", ioe.toString());
				}
				
				
				
				
				// The value is read from the TextView when tapped, so the shared text is whatever
				// the row shows, including the not_available text or the layout's original text if
				// the read failed.
				llSystem_OS.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						String str_data =  txtSystem_OS.getText().toString();
						String str_lbl =  lblSystem_OS.getText().toString();
							
						if (str_data == null)
						{
							str_data = "" ;
						}
						
						
						// The value goes under the key str_data and the caption under str_lbl, and
						// the receiving activity looks them up by these exact key strings.
						Intent intdata = new Intent(M_B_System_Platform_Info.this, DS_Share_Copy.class);
						Bundle bndledata = new Bundle();
						
						bndledata.putString("str_data", str_data);
						bndledata.putString("str_lbl", str_lbl);
						intdata.putExtras(bndledata);
						startActivity(intdata);	
						
					}
				});
				

				// Same hand-off to DS_Share_Copy as the OS row, using the OS version caption and
				// value.
				llSystem_OS_Version.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						String str_data =  txtSystem_OS_Version.getText().toString();
						String str_lbl =  lblSystem_OS_Version.getText().toString();
							
						if (str_data == null)
						{
							str_data = "" ;
						}
						
						
						Intent intdata = new Intent(M_B_System_Platform_Info.this, DS_Share_Copy.class);
						Bundle bndledata = new Bundle();
						
						bndledata.putString("str_data", str_data);
						bndledata.putString("str_lbl", str_lbl);
						intdata.putExtras(bndledata);
						startActivity(intdata);	
						
					}
				});
				
				
				// Same hand-off to DS_Share_Copy, using the encoding caption and value.
				llSystem_Encoding.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						String str_data =  txtSystem_Encoding.getText().toString();
						String str_lbl =  lblSystem_Encoding.getText().toString();
							
						if (str_data == null)
						{
							str_data = "" ;
						}
						
						
						Intent intdata = new Intent(M_B_System_Platform_Info.this, DS_Share_Copy.class);
						Bundle bndledata = new Bundle();
						
						bndledata.putString("str_data", str_data);
						bndledata.putString("str_lbl", str_lbl);
						intdata.putExtras(bndledata);
						startActivity(intdata);	
						
					}
				});
				
				
				// Same hand-off to DS_Share_Copy, using the architecture caption and value.
				llSystem_architecture.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						String str_data =  txtSystem_architecture.getText().toString();
						String str_lbl =  lblSystem_architecture.getText().toString();
							
						if (str_data == null)
						{
							str_data = "" ;
						}
						
						
						Intent intdata = new Intent(M_B_System_Platform_Info.this, DS_Share_Copy.class);
						Bundle bndledata = new Bundle();
						
						bndledata.putString("str_data", str_data);
						bndledata.putString("str_lbl", str_lbl);
						intdata.putExtras(bndledata);
						startActivity(intdata);	
						
					}
				});
				
	}
	@Override
	protected void onResume() {
		// The fade_in and fadeout animations are set each time the activity resumes, before
		// super.onResume, so they apply to the transition shown when this screen comes back to the
		// front.
		overridePendingTransition(R.anim.fade_in,R.anim.fadeout);
		super.onResume();
	}
			 
	
}
