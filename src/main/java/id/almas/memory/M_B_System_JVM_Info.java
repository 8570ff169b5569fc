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

/***
 * Class M_B_System_JVM_Info is activity that show list of information about JVM settings of device.
 * java_version(Java Runtime Environment version) ,java_class_version(system),java_vendor(system),
 * java_home(system),java_vm_version(Java Virtual Machine implementation version),
 * java_vm_specification_name(Java Virtual Machine specification name),
 * java_vm_specification_version(Java Virtual Machine specification version),
 * java_vm_specification_vendor(Java Virtual Machine specification vendor) that will be displayed
 * to user.(In linner layout).
 */
public class M_B_System_JVM_Info extends Activity 
{
	/**
	 * All views are bound once in onCreate, and the click listeners read them later, so the views
	 * have to stay bound for as long as the activity lives.
	 */
	private ImageButton imgbtnback; 
	private TextView txtinfoname,lblJava_Version, lblJava_Class_Version, lblJava_Vendor, 
					lblJava_Home, lblJVM_Version, lblJVM_Specification_Name, 
					lblJVM_Specification_Version, lblJVM_Specification_Vendor;
	private TextView txtJava_Version, txtJava_Class_Version, txtJava_Vendor, txtJava_Home, txtJVM_Version, 
					txtJVM_Specification_Name, txtJVM_Specification_Version, txtJVM_Specification_Vendor;
	private LinearLayout llJava_Version, llJava_Class_Version, llJava_Vendor, llJava_Home, 
					llJVM_Version, llJVM_Specification_Name, llJVM_Specification_Version, 
					llJVM_Specification_Vendor;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		// super.onCreate has to run before setContentView. Every findViewById below depends on the
		// layout having been set first, or it returns null.
		super.onCreate(savedInstanceState);
		
		//set the layout of class
		setContentView(R.layout.m_b_system_jvm_info);
		
		//banner add 
		AdView adView = (AdView) findViewById(R.id.adView);
		// The emulator is registered as a test device, so ads requested from an emulator are
		// served as test ads.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
		addTestDevice("YOUR_TEST_DEVICE_ID").build();
		// The ad loads asynchronously, so the rest of the screen is bound without waiting for it.
		adView.loadAd(adRequest);
		
		// These ids come from the m_b_system_jvm_info layout. An id missing from that layout makes
		// the call below it throw a NullPointerException.
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.JVM_Info));
		
		//Image button of header, when clicked, we go back to the previous screen
		imgbtnback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				// Back is delegated to onBackPressed so that the header button shares its
				// behaviour and any change made there applies to both.
				onBackPressed();
				
			}
		});
		
		//Linner layouts that display one of the above mention information 
		llJava_Version = (LinearLayout) findViewById(R.id.llJava_Version);
		llJava_Class_Version = (LinearLayout) findViewById(R.id.llJava_Class_Version);
		llJava_Vendor = (LinearLayout) findViewById(R.id.llJava_Vendor);
		llJava_Home = (LinearLayout) findViewById(R.id.llJava_Home);
		llJVM_Version = (LinearLayout) findViewById(R.id.llJVM_Version);
		llJVM_Specification_Name = (LinearLayout) findViewById(R.id.llJVM_Specification_Name);
		llJVM_Specification_Version = (LinearLayout) findViewById(R.id.llJVM_Specification_Version);
		llJVM_Specification_Vendor = (LinearLayout) findViewById(R.id.llJVM_Specification_Vendor);
		
		//label for above information
	    lblJava_Version = (TextView) findViewById(R.id.lblJava_Version);
	    lblJava_Class_Version = (TextView) findViewById(R.id.lblJava_Class_Version);
	    lblJava_Vendor = (TextView) findViewById(R.id.lblJava_Vendor);
	    lblJava_Home = (TextView) findViewById(R.id.lblJava_Home);
	    lblJVM_Version = (TextView) findViewById(R.id.lblJVM_Version);
	    lblJVM_Specification_Name = (TextView) findViewById(R.id.lblJVM_Specification_Name);
	    lblJVM_Specification_Version = (TextView) findViewById(R.id.lblJVM_Specification_Version);
	    lblJVM_Specification_Vendor = (TextView) findViewById(R.id.lblJVM_Specification_Vendor);
	    
	    //set font of label
	    lblJava_Version.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
	    // Labels use font_COPRGTB and values use font_COPRGTL, which keeps the two visually
	    // distinct. A new row should follow the same split.
	    lblJava_Class_Version.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
	    lblJava_Vendor.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
	    lblJava_Home.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
	    lblJVM_Version.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
	    lblJVM_Specification_Name.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
	    lblJVM_Specification_Version.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
	    lblJVM_Specification_Vendor.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
	    
	    // The header title uses the label font so that it matches the row captions.
	    txtinfoname.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
	    
	    //textview that display value of above information 
	    txtJava_Version = (TextView) findViewById(R.id.txtJava_Version);
	    txtJava_Class_Version = (TextView) findViewById(R.id.txtJava_Class_Version);
	    txtJava_Vendor = (TextView) findViewById(R.id.txtJava_Vendor);
	    txtJava_Home = (TextView) findViewById(R.id.txtJava_Home);
	    txtJVM_Version = (TextView) findViewById(R.id.txtJVM_Version);
	    txtJVM_Specification_Name = (TextView) findViewById(R.id.txtJVM_Specification_Name);
	    txtJVM_Specification_Version = (TextView) findViewById(R.id.txtJVM_Specification_Version);
	    txtJVM_Specification_Vendor = (TextView) findViewById(R.id.txtJVM_Specification_Vendor);
	    
	    
	    //set font of textview
	    txtJava_Version.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
	    txtJava_Class_Version.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
	    txtJava_Vendor.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
	    txtJava_Home.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
	    txtJVM_Version.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
	    txtJVM_Specification_Name.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
	    txtJVM_Specification_Version.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
	    txtJVM_Specification_Vendor.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
	     
        //get java version of device( if exist then display ,else display not available at textview)
	    try 
	    {
	    	// Each property is read in its own try block, so a failure on one key leaves the other
	    	// rows filled. System.getProperty returns null when the key is not set, and that case
	    	// shows the not_available string instead of an empty row.
	    	String java_version = System.getProperty("java.version");
	        if (java_version != null)
	        {
	        	Log.e("java_version",""+java_version);
	        	
	        	txtJava_Version.setText(java_version);
	        }
	        else 
	        {
	        	txtJava_Version.setText(getResources().getString(R.string.not_available));
	        }
		} catch (Exception e) 
		{
			// When an exception is caught, the row keeps whatever text the layout gave it, because
			// the not_available text is only set on the null branch.
			Log.e("java_version", ""+e.toString());
		}
		
	    //get java vendor of device( if exist then display ,else display not available at textview)
		try 
		{	
			String java_vendor = System.getProperty("java.vendor");
		    if (java_vendor != null)
		    {
		    	Log.e("java_vendor",""+java_vendor);
		    	
		    	txtJava_Vendor.setText(java_vendor);
		    }
		    else
		    {
		    	txtJava_Vendor.setText(getResources().getString(R.string.not_available));
		    }
	    } catch (Exception e)
	    {
			Log.e("java_vendor", ""+e.toString());
		}
	    
	    //get java home of device( if exist then display ,else display not available at textview)
	    try 
		{	
			String java_home = System.getProperty("java.home");
		    if (java_home != null)
		    {
		    	Log.e("java_home",""+java_home);
		    	
		    	txtJava_Home.setText(java_home);
		    }
		    else
		    {
		    	txtJava_Home.setText(getResources().getString(R.string.not_available));
		    }
	    } catch (Exception e)
	    {
			Log.e("java_home", ""+e.toString());
		}
	    
		//get java class version of device( if exist then display ,else display not available at textview)
		try
		{
			String java_class_version = System.getProperty("java.class.version");
		    if (java_class_version != null)
		    {    
		    	Log.e("java_class_version",""+java_class_version);
		    	
		    	txtJava_Class_Version.setText(java_class_version);
		    }
		    else
		    {
		    	txtJava_Class_Version.setText(getResources().getString(R.string.not_available) );
		    }
		    
	    } catch (Exception e)
	    {
	    	Log.e("java_class_version", ""+e.toString());
	    }
		
		//get java vm version of device( if exist then display ,else display not available at textview)
		try
		{
			String java_vm_version = System.getProperty("java.vm.version");
		    if (java_vm_version != null)
		    {    
		    	Log.e("java_vm_version",""+java_vm_version);
		    	
		    	txtJVM_Version.setText(java_vm_version);
		    }
		    else
		    {
		    	txtJVM_Version.setText(getResources().getString(R.string.not_available) );
		    }
		    
	    } catch (Exception e)
	    {
	    	Log.e("java_vm_version", ""+e.toString());
	    }
		
		//get java vm specification name of device( if exist then display ,else display not available at textview)
		try
		{
			String java_vm_specification_name = System.getProperty("java.vm.specification.name");
		    if (java_vm_specification_name != null)
		    {    
		    	Log.e("java_vm_specification_name",""+java_vm_specification_name);
		    	
		    	txtJVM_Specification_Name.setText(java_vm_specification_name);
		    }
		    else
		    {
		    	txtJVM_Specification_Name.setText(getResources().getString(R.string.not_available) );
		    }
		    
	    } catch (Exception e)
	    {
	    	Log.e("java_vm_specification_name", ""+e.toString());
	    }
		
		//get java vm specification version of device( if exist then display ,else display not available at textview)
		try
		{
			String java_vm_specification_version = System.getProperty("java.vm.specification.version");
		    if (java_vm_specification_version != null)
		    {    
		    	Log.e("java_vm_specification_version",""+java_vm_specification_version);
		    	
		    	txtJVM_Specification_Version.setText(java_vm_specification_version);
		    }
		    else
		    {
		    	txtJVM_Specification_Version.setText(getResources().getString
		    			(R.string.not_available) );
		    }
		    
	    } catch (Exception e)
	    {
	    	Log.e("java_vm_specification_version", ""+e.toString());
	    }
		
		//get java vm specification vendor of device( if exist then display ,else display not available at textview)
		try
		{
			String java_vm_specification_vendor = System.getProperty("java.vm.specification.vendor");
		    if (java_vm_specification_vendor != null)
		    {    
		    	Log.e("java_vm_specification_vendor",""+java_vm_specification_vendor);
		    	
		    	txtJVM_Specification_Vendor.setText(java_vm_specification_vendor);
		    }
		    else
		    {
		    	txtJVM_Specification_Vendor.setText(getResources().getString
		    			(R.string.not_available) );
		    }
		    
	    } catch (Exception e)
	    {
	    	Log.e("java_vm_specification_vendor", ""+e.toString());
	    }
	    
		//onclick of linear layout display screen for sharing data
		llJava_Version.setOnClickListener(new View.OnClickListener() 
	    {
			@Override
			public void onClick(View v) 
			{
				// The listener reads the text at click time, so the data shared is what the row
				// shows: either the property value or the not_available string.
				String str_data = txtJava_Version.getText().toString();
				String str_lbl = lblJava_Version.getText().toString();
				if (str_data == null)str_data = "";
				
				// Every row sends the same two extras, str_data for the value and str_lbl for the
				// label. The receiving screen has to read these exact keys, so renaming one here
				// means renaming it there too.
				Intent intdata = new Intent(M_B_System_JVM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			    
			}
		 });
		
		//onclick of linear layout display screen for sharing data
		llJava_Class_Version.setOnClickListener(new View.OnClickListener() 
	    {
			@Override
			public void onClick(View v) 
			{
				String str_data = txtJava_Class_Version.getText().toString();
				String str_lbl = lblJava_Class_Version.getText().toString();
				if (str_data == null)str_data = "";
				
				Intent intdata = new Intent(M_B_System_JVM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			
			}
		 });
		//onclick of linear layout display screen for sharing data
		llJava_Vendor.setOnClickListener(new View.OnClickListener() 
	    {
			@Override
			public void onClick(View v) 
			{
				String str_data = txtJava_Vendor.getText().toString();
				String str_lbl = lblJava_Vendor.getText().toString();
				if (str_data == null)str_data = "";
				
				Intent intdata = new Intent(M_B_System_JVM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			
			}
		 });
		//onclick of linear layout display screen for sharing data
		llJava_Home.setOnClickListener(new View.OnClickListener() 
	    {
			@Override
			public void onClick(View v) 
			{
				String str_data = txtJava_Home.getText().toString();
				String str_lbl = lblJava_Home.getText().toString();
				if (str_data == null)str_data = "";
				
				Intent intdata = new Intent(M_B_System_JVM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			    
			}
		 });
		//onclick of linear layout display screen for sharing data
		llJVM_Version.setOnClickListener(new View.OnClickListener() 
	    {
			@Override
			public void onClick(View v)
			{
				String str_data = txtJVM_Version.getText().toString();
				String str_lbl = lblJVM_Version.getText().toString();
				if (str_data == null)str_data = "";
				
				Intent intdata = new Intent(M_B_System_JVM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			    
			}
		 });
	  //onclick of linear layout display screen for sharing data
		llJVM_Specification_Name.setOnClickListener(new View.OnClickListener() 
	    {
			@Override
			public void onClick(View v) 
			{
				String str_data = txtJVM_Specification_Name.getText().toString();
				String str_lbl = lblJVM_Specification_Name.getText().toString();
				if (str_data == null)str_data = "";
				
				Intent intdata = new Intent(M_B_System_JVM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		 });
		//onclick of linear layout display screen for sharing data
		llJVM_Specification_Version.setOnClickListener(new View.OnClickListener() 
	    {
			@Override
			public void onClick(View v) 
			{
				String str_data = txtJVM_Specification_Version.getText().toString();
				String str_lbl = lblJVM_Specification_Version.getText().toString();
				if (str_data == null)str_data = "";
				
				Intent intdata = new Intent(M_B_System_JVM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		 });
		//onclick of linear layout display screen for sharing data
		llJVM_Specification_Vendor.setOnClickListener(new View.OnClickListener() 
	    {
			@Override
			public void onClick(View v) 
			{
				String str_data = txtJVM_Specification_Vendor.getText().toString();
				String str_lbl = lblJVM_Specification_Vendor.getText().toString();
				if (str_data == null)str_data = "";
				
				Intent intdata = new Intent(M_B_System_JVM_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		 });
	    
	}
	
	@Override
	protected void onResume() 
	{
		// The fade animation is applied on every resume, not only the first. Coming back from the
		// share screen fades in the same way as opening this screen.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}
	
	//when back button is pressed 
	@Override
	public void onBackPressed() {
		
		// The header button also routes through here, so the system back key and the on-screen
		// arrow close the screen the same way.
		super.onBackPressed();
		finish();
	}
	
}
