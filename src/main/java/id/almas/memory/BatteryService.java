/*
 * Runs in the background to show free-memory status and to clear memory on a schedule. onStart
 * loads shared preferences, gets the notification manager and registers a receiver for
 * battery-change broadcasts. Each broadcast recomputes the free-memory percentage, updates the
 * main page's dial when that page has set it, runs memory_boosting once the stored due time has
 * passed, and reposts a status notification. The due time is stored in preferences under
 * time_milisecond, so it persists across runs of the service. onDestroy unregisters the receiver
 * and removes the notification.
 */
package id.almas.memory;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import id.almas.memory.data.M_B_Constant_Data;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class BatteryService extends Service {

	/**
	 * Set true in onStart and false in onDestroy; static, so it can be read without an instance.
	 */
	public static boolean isRunning;
	public static boolean plug_flag = false;
	private NotificationManager mManager;
	/**
	 * Notification id: each notify with it replaces the previous status notification, and cancel
	 * with it removes it.
	 */
	private int APP_ID = 10000;
	private	int  currentPercent = 0;
	private long time_milisecond;
	private long newtime;
	
	private SharedPreferences preferences;
 	private SharedPreferences.Editor editor;
 	
 	private int display_Style_Unit;
 	private int automatic_Memory_Cleaning;
 	
 	/**
 	 * Byte count handed to freeStorage: the largest long value.
 	 */
 	private long CACHE_APP=Long.MAX_VALUE;
 	private long total_ram;
 	private long availableBytes;

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver()
	{
		
		
		// Uses preferences, editor and mManager, which onStart sets before it registers this
		// receiver.
		public void onReceive(Context context, Intent intent)
		{
			
			/*Create Notification variable*/
			Intent contentIntent;
			Notification notification;
			
			total_ram = getTotalRAM();	
			
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
	        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
	        activityManager.getMemoryInfo(mi);
	        // This local shadows the availableBytes field; the field is written only by
	        // memory_boosting.
	        long availableBytes = mi.availMem;
	        Log.e("availableBytes",(availableBytes)+"");
	        
	        display_Style_Unit=preferences.getInt("display_Style_Unit", 1);
			automatic_Memory_Cleaning=preferences.getInt("automatic_Memory_Cleaning", 1);
		    time_milisecond=preferences.getLong("time_milisecond",0);
		    
        	// Free share of total RAM, truncated: 1,500,000,000 free of 3,000,000,000 gives 50,
        	// and the dial gets 50 * 360 / 100 = 180 degrees.
        	currentPercent = (int) (((availableBytes * 100) / total_ram));
        	
        	int progress_degrees=(currentPercent)*360/100;
        	
        	// pw_ram is a static view on the main page; the null check skips the dial when it is
        	// not set. Style 1, the default, shows the percentage, and any other value shows free
        	// bytes.
        	if(M_B_Main_Page.pw_ram != null){
		        M_B_Main_Page.pw_ram.setProgress(progress_degrees);
		        if(display_Style_Unit==1){
		        	M_B_Main_Page.pw_ram.setText(currentPercent+" %");
		        }else
		        	M_B_Main_Page.pw_ram.setText(M_B_Constant_Data.humanReadableByteCount(availableBytes, true));
        	}
		    Log.e("System.currentTimeMillis()",System.currentTimeMillis()+"");
			Log.e("time_milisecond",time_milisecond+"");
			
        	
		    // time_milisecond defaults to 0, so with no stored time the first broadcast is already
		    // due. Each branch boosts, then stores now plus its interval, e.g. code 1 gives now +
		    // 86,400,000 ms. Codes outside 0 to 4 neither boost nor move the due time.
		    if(System.currentTimeMillis() >= time_milisecond){
		    	
		    	if(automatic_Memory_Cleaning == 0){/*Every 12 Hours*/
					memory_boosting(context);
					newtime=(long)1000*60*60*12;
					newtime=System.currentTimeMillis()+newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();
				}else if(automatic_Memory_Cleaning == 1){/*Every Day*/
					memory_boosting(context);
					newtime=(long)1000*60*60*24;
					newtime=System.currentTimeMillis()+newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();
				}else if(automatic_Memory_Cleaning == 2){/*Every 2 Days*/
					memory_boosting(context);
					newtime=(long)1000*60*60*24*2;
					newtime=System.currentTimeMillis()+newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();
				}else if(automatic_Memory_Cleaning == 3){/*Every 4 Days*/
					memory_boosting(context);
					newtime=(long)1000*60*60*24*4;
					newtime=System.currentTimeMillis()+newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();
				}else if(automatic_Memory_Cleaning == 4){/*Every Week*/
					memory_boosting(context);
					newtime=(long)1000*60*60*24*7;
					newtime=System.currentTimeMillis()+newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();
				}
			}
		    
		    /*Start of notification*/
		    notification = new Notification(R.drawable.icon_32x32, context.getResources().getString(R.string.your_Memory_status), System.currentTimeMillis());
		    // FLAG_NO_CLEAR keeps the user from clearing it, and a tap opens the main page in a
		    // new task. If a boost ran above, currentPercent holds the value it recomputed, while
		    // the free-bytes text uses the local reading taken earlier.
		    notification.flags = Notification.FLAG_NO_CLEAR;
		    contentIntent = new Intent(context, M_B_Main_Page.class);
		    notification.setLatestEventInfo(context,
		    		context.getResources().getString(R.string.Memory_Status)+" "+ currentPercent+"%",
		    		context.getResources().getString(R.string.Free)+" "+M_B_Constant_Data.humanReadableByteCount(availableBytes, true),
		            PendingIntent.getActivity(context, 0, contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0));

		    mManager.notify(APP_ID, notification);
		    
		    /*End of notification*/
		    
		}
		
		
		
	};
	
	@Override
	public void onDestroy() {	
		super.onDestroy();
		
		// unregister when service destroyed
		unregisterReceiver(mBatInfoReceiver);
		isRunning = false;
		
		removeServiceNotification();
	}

	@Override
	public void onStart(Intent intent, int startId) {	
		super.onStart(intent, startId);
		
		    preferences = PreferenceManager.getDefaultSharedPreferences(this);
		    editor = preferences.edit();
			
		    display_Style_Unit=preferences.getInt("display_Style_Unit", 1);
		    Log.d("BATTERY_STAT", "battery service onCreate");
		    isRunning = true;
		    mManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
		   
			registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

	}

	@Override
	public IBinder onBind(Intent intent) {
		
		return null;
	}
	
	private int getCurrentPercent() {
		
		return currentPercent;
	}
	
	/**
	 * Exposes the last computed percentage and removal of the status notification through the
	 * Memory_Info interface.
	 */
	private final Memory_Info.Stub binder = new Memory_Info.Stub() {
		
		@Override
		public int getPercent() {
			
			return getCurrentPercent();
		}

		
		@Override
		public void stopNotification() {
            removeServiceNotification();
			
		}
		
	};

	public void removeServiceNotification() {
		mManager.cancel(APP_ID);
	}
	

	/**
	 * Reads the first line of /proc/meminfo, normally "MemTotal: n kB". Splitting on whitespace
	 * puts n at index 1, and n * 1024 gives bytes, e.g. 2048000 kB gives 2,097,152,000. Returns -1
	 * if reading fails.
	 */
	public long getTotalRAM() {

		   long initial_memory;
		   try {
		       String path = "/proc/meminfo";
		       FileReader fileReader = new FileReader(path);
		       BufferedReader reader = new BufferedReader(fileReader,8192);
		       String[] split = reader.readLine().split("\\s+");
		       initial_memory = Integer.parseInt(split[1]) * 1024L;
		       Log.e("initial_memory",(initial_memory)+"");
		       reader.close();
		       return initial_memory;
		   } catch (IOException e) {
		       return -1;
		   }
	}
	
	
	/**
	 * Frees cache storage, kills background processes, then refreshes the stored memory figures
	 * and the dial.
	 */
	public void memory_boosting(Context context){
		
		
		
		ActivityManager activityManager =(ActivityManager)context.getSystemService(ACTIVITY_SERVICE);
		PackageManager pm =getPackageManager();
		// look up the package manager's freeStorage method by reflection
		Method[] methods = pm.getClass().getDeclaredMethods();
		// Scans the runtime class's declared methods and invokes the first one named freeStorage
		// with CACHE_APP and null. Any invocation error is ignored, and the loop stops after that
		// first match whether or not the call worked.
		for (Method m : methods) {
		    Log.e("methods",(m.getName())+"");
		    if (m.getName().equals("freeStorage")) { 
		        try {
		        	 m.invoke(pm, CACHE_APP, null);
		        } catch (Exception e) {
		        }
		        break;
		    }
		}
		
		List<ActivityManager.RunningAppProcessInfo> procInfo = activityManager
		        .getRunningAppProcesses();
		Log.e("procInfo.size()",(procInfo.size())+"");
		for (int i = 0; i < procInfo.size(); i++) {
		    ActivityManager.RunningAppProcessInfo process = procInfo.get(i);
		    String processName = process.processName;
		    // The package is the process name up to the first colon, so "com.a.b:remote" maps to
		    // "com.a.b". One process name is excluded by exact match, and every other package is
		    // killed and restarted.
		    String packageName = processName.split(":")[0];
		    boolean isSpared = processName.equals("com.guruinfomedia.memory.cache");
		    if (!isSpared) {
		        activityManager.killBackgroundProcesses(packageName);
		        activityManager.restartPackage(packageName);
		    }
		}
		
		try {
			// After a 10 ms pause, free memory is re-read into the field and the percentage and
			// dial are recomputed against a fresh total.
			Thread.sleep(10);	
			availableBytes =available_mem(context);
				
				if(M_B_Main_Page.pw_ram != null)
	        		M_B_Main_Page.pw_ram.setVisibility(View.VISIBLE);
				
				total_ram = getTotalRAM();
				currentPercent = (int) (((availableBytes * 100) / total_ram));
				int progress_degrees=(currentPercent)*360/100;
				
				if(M_B_Main_Page.pw_ram != null){
					M_B_Main_Page.pw_ram.setProgress(progress_degrees);
					if(display_Style_Unit==1){
						M_B_Main_Page.pw_ram.setText(currentPercent+" %");
					}else
						M_B_Main_Page.pw_ram.setText(M_B_Constant_Data.humanReadableByteCount(availableBytes, true));
				 }
	        	
	        } catch (InterruptedException e) {
			e.printStackTrace();
		}    
	}
	
	
	
	/**
	 * Returns current available memory in bytes from ActivityManager.MemoryInfo; static, so it
	 * needs only a context.
	 */
	public static long available_mem(Context context){
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long availableBytes = mi.availMem ;
        Log.e("availableBytes",(availableBytes)+"");
        return availableBytes;
	}
}
