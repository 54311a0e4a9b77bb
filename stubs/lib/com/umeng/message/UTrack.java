// Stand-in for the push vendor's SDK (UTrack), written from this app's calls: the alias callback.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
