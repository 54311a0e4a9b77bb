/*
 * A privacy consent dialog whose body is styled text built in code. The privacy policy title
 * appears twice as a tappable link that opens WebViewActivity. The cancel and confirm buttons
 * report to the IOnClickListener without closing the dialog. The text is built once in onCreate
 * from the app name and string resources.
 */
package com.fendato.ddnursing.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.WebViewActivity;

public class PrivacyDialog extends Dialog {

    @BindView(R.id.btn_confirm)
    TextView confirm;
    @BindView(R.id.btn_cancel)
    TextView cancel;

    private IOnClickListener mIOnClickListener;

    /**
     * Used to build the text, and the link spans start WebViewActivity from it when tapped.
     */
    private Context mContext;
    @BindView(R.id.content)
    TextView content;
    private CharSequence mString;
    public PrivacyDialog(Context context) {
        super(context, R.style.common_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {


        SpannableStringBuilder privacyContent = getPrivacyContent(mContext);

        if (privacyContent != null) {
            content.setText(privacyContent);
            // LinkMovementMethod makes the ClickableSpans respond to taps; without it the links
            // show but do nothing.
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }


    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // With no listener set, both buttons do nothing, and neither dismisses the dialog.
                if (mIOnClickListener != null) {
                    mIOnClickListener.cancelClick();

                }
                break;
            case R.id.btn_confirm:
                if (mIOnClickListener != null) {
                    mIOnClickListener.confirmClick();

                }
                break;

        }
    }

    public interface IOnClickListener {

        void cancelClick();

        void confirmClick();

    }

    public void setIOnClickListener(IOnClickListener mIOnClickListener) {
        this.mIOnClickListener = mIOnClickListener;
    }


    /**
     * Joins fixed welcome and notice sentences with the app name and two link spans from
     * getPrivacyLink; appending a SpannableString carries its span along.
     */
    private static SpannableStringBuilder getPrivacyContent(Context context) {
        SpannableStringBuilder mPrivacyContent = new SpannableStringBuilder();
        mPrivacyContent.append("    欢迎使用");
        mPrivacyContent.append(context.getResources().getString(R.string.app_name)).append("!\n");
        mPrivacyContent.append("    我们深知个人信息对你的重要性，也感谢你对我们的信任。\n");
        mPrivacyContent.append("    为了更好地保护你的权益，同时遵守相关监管的要求，我们将通过");
        // One span object can cover only one range in a Spannable, so the second mention calls
        // getPrivacyLink again to get its own span.
        mPrivacyContent.append(getPrivacyLink(context)).append("向你说明我们会如何收集、存储、保护、使用及对外提供你的信息，并说明你享有的权利。\n");
        mPrivacyContent.append("    更多详情，敬请查阅").append(getPrivacyLink(context)).append("全文。");
        return mPrivacyContent;
    }


    /**
     * Fills the lab_privacy_name format with the app name and makes the whole result clickable; a
     * tap starts WebViewActivity with a title and a page address as extras.
     */
    private static SpannableString getPrivacyLink(Context context) {

        String privacyStr = String.format(context.getResources().getString(R.string.lab_privacy_name),
                context.getResources().getString(R.string.app_name));

        SpannableString ss = new SpannableString(privacyStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://app-host.example/view-article/d49af337fa58376cd3bfb6ab6f9d396b");
                context.startActivity(intent);
            }
        };
        // The span runs from 0 to length, covering every character of the link text.
        ss.setSpan(clickableSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
