/*
 * Hands every broadcast it receives to M_B_Constant_Data.connectToBatteryService with the
 * receiving context.
 */
package id.almas.memory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import id.almas.memory.data.M_B_Constant_Data;

public class BatteryReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        M_B_Constant_Data.connectToBatteryService(context); 
    }   
}
