/*
 * Turns an incoming broadcast into a sticky EventBus scan event. It reads the string extra "msg"
 * and posts it as a ScanEvent tagged with the task tab index kept in the TabBean singleton, which
 * HomeFragment sets whenever a tab is selected.
 */
package com.fendato.ddnursing.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendato.ddnursing.bean.TabBean;
import com.fendato.ddnursing.event.MsgEvent;

import org.greenrobot.eventbus.EventBus;

public class AuditScan extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // forward the scanned data to the currently selected task tab
        String data=intent.getStringExtra("msg");
        // Only indexes 0 to 3 post an event, each passing the index it tested; any other value
        // drops the scan.
        if (TabBean.getInstance().getTab() ==0){
            EventBus.getDefault().postSticky(new MsgEvent.ScanEvent(data, 0));
        }else if (TabBean.getInstance().getTab() ==1){
            EventBus.getDefault().postSticky(new MsgEvent.ScanEvent(data, 1));
        }else if (TabBean.getInstance().getTab()==2){
            EventBus.getDefault().postSticky(new MsgEvent.ScanEvent(data, 2));
        }else if (TabBean.getInstance().getTab()==3) {
            EventBus.getDefault().postSticky(new MsgEvent.ScanEvent(data, 3));
        }
    }




}
