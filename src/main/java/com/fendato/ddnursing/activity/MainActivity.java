/*
 * Hosts the app's bottom-navigation shell, in which five tab fragments share one FrameLayout
 * container. Picking a tab hides the fragment at lastSelectedPosition and shows the chosen one,
 * adding it on first use. On start it either shows a consent dialog or, if consent was stored
 * earlier, marks location privacy as agreed and asks the presenter for the server version. The
 * reply arrives in callbackVersion and may open an update dialog. The call tab switches no
 * fragment: it reports the device location through the presenter and opens a dialog whose buttons
 * move the selection back to the previous tab. A broadcast receiver is registered in initView and
 * unregistered in destroy.
 */
package com.fendato.ddnursing.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.baidu.location.LocationClient;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.amap.MapLocationUtils;
import com.fendato.ddnursing.application.PushHelper;
import com.fendato.ddnursing.bean.TabBean;
import com.fendato.ddnursing.bean.VersionBean;
import com.fendato.ddnursing.broadcast.AuditScan;
import com.fendato.ddnursing.broadcast.ReceiverUtil;
import com.fendato.ddnursing.fragment.CallFragment;
import com.fendato.ddnursing.fragment.HomeFragment;
import com.fendato.ddnursing.fragment.MineFragment;
import com.fendato.ddnursing.fragment.MoneyFragment;
import com.fendato.ddnursing.fragment.MsgFragment;
import com.fendato.ddnursing.presenter.MainActivityPresenter;
import com.fendato.ddnursing.util.CallUtil;
import com.fendato.ddnursing.view.CallDialog;
import com.fendato.ddnursing.view.PrivacyDialog;
import com.fendato.ddnursing.view.UpdateDialog;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.permissionx.guolindev.PermissionX;
import com.tamsiree.rxkit.RxAppTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

public class MainActivity extends BaseActivity<MainActivityPresenter> implements BottomNavigationView.OnNavigationItemSelectedListener, MainActivityPresenter.View {

    private static final String TAG = "MainActivity";
    /**
     * Created only when the server reports a newer version code; the dialog's listener reads this
     * field to dismiss it.
     */
    UpdateDialog mUpdateDialog;
    @BindView(R.id.tb)
    FrameLayout tb;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    /**
     * 保存当前选中的或者之前选中的那一个条目的位置
     */
    private int lastSelectedPosition = 0;
    /**
     * Indexed by tab position 0–4 in menu order. Position 3 is the call tab, which is never stored
     * in lastSelectedPosition, so fragments[3] is never shown by setDefaultFragment.
     */
    private Fragment[] fragments;
    private HomeFragment mHomeFragment;
    private MsgFragment mMsgFragment;
    private MoneyFragment mMoneyFragment;
    private CallFragment mCallFragment;
    private MineFragment mMineFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press.
     */
    private long mBackPressed;
    /**
     * Window in milliseconds for the confirming back press. For example, a first press at t=10000
     * records 10000; a press at 11500 exits because 12000 > 11500, while one at 12500 shows the
     * toast again.
     */
    private static final int TIME_INTERVAL = 2000;
    /**
     * Kept so destroy() can unregister the same receiver instance it registered.
     */
    private AuditScan mAuditScan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // The receiver is registered here and unregistered in destroy().
        ReceiverUtil.registerPingguReceiver(this, mAuditScan=new AuditScan());
        // Resets the shared TabBean tab index to 0 each time this shell is built.
        TabBean.getInstance().setTab(0);
        // While the is_agree flag is false, the version check and the location privacy flag wait
        // until the user agrees in the dialog.
        if (!RxSPTool.getBoolean(MainActivity.this,"is_agree")){

            showPrivacyDialog();
        }else {
            LocationClient.setAgreePrivacy(true);
            mPresenter.getVersion();
        }


        navigation.setOnNavigationItemSelectedListener(this);
        // A null tint keeps each icon's own colours, so the gray and light mipmaps swapped in
        // later show as drawn.
        navigation.setItemIconTintList(null);
        setItemType(navigation);
        //初始化fragmnet
        mHomeFragment = new HomeFragment();
        mMsgFragment = new MsgFragment();
        mMoneyFragment = new MoneyFragment();
        mCallFragment = new CallFragment();
        mMineFragment = new MineFragment();
        fragments = new Fragment[]{mHomeFragment, mMsgFragment, mMoneyFragment,mCallFragment, mMineFragment};
        //首次选中第一个条目
        lastSelectedPosition = 0;
        // Only the home fragment is added now; setDefaultFragment adds each other tab the first
        // time it is picked.
        getSupportFragmentManager().beginTransaction().add(R.id.tb, mHomeFragment).show(mHomeFragment).commit();


    }

    /**
     * The dialog cannot be cancelled by touch or back. Declining finishes every activity through
     * AppManager. Agreeing stores is_agree, so later launches skip the dialog, then initialises
     * push, enables location privacy and starts the version check.
     */
    private void showPrivacyDialog() {
        PrivacyDialog privacyDialog = new PrivacyDialog(this);
        privacyDialog.setIOnClickListener(new PrivacyDialog.IOnClickListener() {
            @Override
            public void cancelClick() {
                privacyDialog.dismiss();
                AppManager.getAppManager().finishAllActivity();

            }

            @Override
            public void confirmClick() {
                RxSPTool.putBoolean(MainActivity.this,"is_agree",true);
                PushHelper.init(MainActivity.this);
                privacyDialog.dismiss();

                LocationClient.setAgreePrivacy(true);
                PushHelper.init(getApplicationContext());
                mPresenter.getVersion();

            }

        });
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.setCancelable(false);
        privacyDialog.show();
    }

    private void initPermission() {
        PermissionX.init(MainActivity.this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, Manifest.permission.CALL_PHONE)
                .request((allGranted, grantedList, deniedList) -> {

                });

    }

    /**
     * 重新设置每个条目的选中状态
     *
     * @param bnv
     */
    @SuppressLint("RestrictedApi")
    private void setItemType(BottomNavigationView bnv) {
        // Relies on the menu view being the navigation view's first child; each item view's
        // checked state is copied from its menu item.
        BottomNavigationMenuView bnm = (BottomNavigationMenuView) bnv.getChildAt(0);
        for (int i = 0; i < bnm.getChildCount(); i++) {
            BottomNavigationItemView itemView = (BottomNavigationItemView) bnm.getChildAt(i);
            itemView.setChecked(itemView.getItemData().isChecked());
        }
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // All five icons are set to gray first, then the matching case sets its light icon, so
        // only one item appears highlighted.
        refreshItemIcon();
        switch (item.getItemId()) {
            case R.id.navigation_home:
                item.setIcon(R.mipmap.homelight);
                // Picking the tab already shown does nothing. Otherwise the old fragment is
                // hidden, the new one is shown, and the position is recorded for the next switch.
                if (0 != lastSelectedPosition) {
                    setDefaultFragment(lastSelectedPosition, 0);
                    lastSelectedPosition = 0;
                }
                return true;

            case R.id.navigation_message:
                item.setIcon(R.mipmap.messagelight);
                if (1 != lastSelectedPosition) {
                    setDefaultFragment(lastSelectedPosition, 1);
                    lastSelectedPosition = 1;
                }

                return true;

            case R.id.navigation_money:
                item.setIcon(R.mipmap.commissionlight);

                if (2 != lastSelectedPosition) {
                    setDefaultFragment(lastSelectedPosition, 2);
                    lastSelectedPosition = 2;
                }
                return true;

            // Leaves lastSelectedPosition unchanged, so changeSelect can move the selection back
            // to the tab that was showing.
            case R.id.navigation_call:

                // Starts the permission request and location report before the dialog opens; they
                // run whichever dialog button is pressed.
                warn();

                CallDialog callDialog = new CallDialog(this);

                callDialog.setOnClickListener(new CallDialog.OnClickListener() {
                    @Override
                    public void CancelClick() {
                        // Every button restores the previous tab before dismissing, which also
                        // replaces the call icon set below.
                        changeSelect();
                        callDialog.dismiss();
                    }

                    @Override
                    public void CallPoliceClick() {
                        changeSelect();
                        callDialog.dismiss();
                        CallUtil.callPhone(MainActivity.this,"110");

                    }

                    @Override
                    public void CallPtClick() {
                        changeSelect();
                        callDialog.dismiss();
                        CallUtil.callPhone(MainActivity.this,"4000000000");

                    }

                });
                callDialog.show();
                // Set after the dialog opens; this replaces the gray icon from refreshItemIcon
                // until changeSelect picks another tab.
                item.setIcon(R.mipmap.calllight);
                return true;

            case R.id.navigation_mine:
                item.setIcon(R.mipmap.mylight);
                if (4 != lastSelectedPosition) {
                    setDefaultFragment(lastSelectedPosition, 4);
                    lastSelectedPosition = 4;
                }
                return true;
        }

        // Unknown ids return false, so the view does not mark that item as selected.
        return false;
    }


    /**
     * 设置默认的fragment
     *
     * @param fromIndex
     */
    private void setDefaultFragment(int fromIndex, int toIndex) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.hide(fragments[fromIndex]);
        if (!fragments[toIndex].isAdded()) {
            ft.add(R.id.tb, fragments[toIndex]);
        }
        ft.show(fragments[toIndex]).commit();

    }

    private void refreshItemIcon() {

        navigation.getMenu().findItem(R.id.navigation_home).setIcon(R.mipmap.homegray);
        navigation.getMenu().findItem(R.id.navigation_message).setIcon(R.mipmap.messagegray);
        navigation.getMenu().findItem(R.id.navigation_money).setIcon(R.mipmap.commissiongray);
        navigation.getMenu().findItem(R.id.navigation_call).setIcon(R.mipmap.callgray);
        navigation.getMenu().findItem(R.id.navigation_mine).setIcon(R.mipmap.mygray);
    }

    /**
     * Menu index equals tab position, so the stored tab's id is reselected. That runs
     * onNavigationItemSelected again with a position equal to lastSelectedPosition, so only the
     * icons change. Any other value leaves the selection unchanged.
     */
    private void changeSelect() {
        if (lastSelectedPosition == 0) {

            navigation.setSelectedItemId(navigation.getMenu().getItem(lastSelectedPosition).getItemId());
        } else if (lastSelectedPosition == 1) {

            navigation.setSelectedItemId(navigation.getMenu().getItem(lastSelectedPosition).getItemId());
        } else if (lastSelectedPosition == 2) {

            navigation.setSelectedItemId(navigation.getMenu().getItem(lastSelectedPosition).getItemId());
        } else if (lastSelectedPosition == 4) {

            navigation.setSelectedItemId(navigation.getMenu().getItem(lastSelectedPosition).getItemId());
        }


    }

    /**
     * Needs all three permissions. On a full grant it locates once and sends the location's
     * latitude, longitude and address string to presenter.warn. Any denial shows only a toast.
     */
    private void warn() {
        PermissionX.init(MainActivity.this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.CALL_PHONE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {

                        MapLocationUtils.locate(MainActivity.this, (latitude, longitude, bdLocation) -> {
                            mPresenter.warn(String.valueOf(bdLocation.getLatitude()),String.valueOf(bdLocation.getLongitude()),bdLocation.getAddrStr());
                        });

                    } else {
                        RxToast.showToast("此功能需要定位权限已保证我们能知道您所在位置，并提供服务");
                    }
                });
    }

    @Override
    public void warnSuccess() {

    }

    public void onBackPressed() {

        // A second press within TIME_INTERVAL of the recorded toast time exits and finishes all
        // activities. Otherwise the code shows the toast and records the new time.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {

            super.onBackPressed();
            AppManager.getAppManager().finishAllActivity();
            return;
        } else {
            RxToast.showToast("再按一次退出程序");
        }

        mBackPressed = System.currentTimeMillis();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void callbackVersion(VersionBean versionBean) {
        // The server's version string is parsed as an integer, so a non-numeric value throws
        // NumberFormatException. The dialog appears only when the server version is strictly
        // higher than the installed code; an equal value shows nothing.
        if (Integer.valueOf(versionBean.getAndroidVersion())> RxAppTool.getAppVersionCode(this)){
            mUpdateDialog = new UpdateDialog(MainActivity.this);
            mUpdateDialog.setOnClickListener(new UpdateDialog.OnClickListener() {
                @Override
                public void cancelClickListener() {
                    mUpdateDialog.dismiss();

                }

                @Override
                public void confirmClickListener() {
                    mUpdateDialog.dismiss();
                    // Only URLs starting with "http" (https included) open a viewer; any other URL
                    // just closes the dialog.
                    if (versionBean.getAndroidUrl().startsWith("http")) {
                        Uri uri = Uri.parse(versionBean.getAndroidUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            });
            mUpdateDialog.show();
        }

    }

    @Override
    public void destroy() {
        // Pairs with the registration in initView using the stored instance.
        ReceiverUtil.unregisterPingguReceiver(this, mAuditScan);
    }
}
