/*
 * Lets the signed-in user change their password. initView wires three eye icons, each of which
 * toggles masking on one field, and a submit button that checks the fields are filled and the two
 * new entries match before it calls changepsw. changepsw checks complexity, RSA-encodes the old
 * and new passwords, and sends them with the account name from Config.permissionBean. On a success
 * code it clears the stored "psw" preference, sets result 1 and finishes. onFinish always hides
 * the keyboard and dismisses the progress dialog.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.bean.BaseBean;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.util.RSAUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ChangePswActivity extends BaseActivity {

    ImageView iv_show1,iv_show2,iv_showold;
    EditText et_old,et_new,et_newagain;
    TextView tv_login;
    /**
     * Each flag records whether its field currently shows plain text; all start false, meaning
     * masked.
     */
    boolean isshow1=false,isshow2=false,isshowold=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepsw);
        getTitleBar().showTitle("修改密码");
        upMsg("我的-修改密码");
        initView();

    }

    private void initView() {
        iv_show1=(ImageView) findViewById(R.id.iv_show1);
        iv_show2=(ImageView) findViewById(R.id.iv_show2);
        iv_showold=(ImageView) findViewById(R.id.iv_showold);
        // These listeners use et_old, et_new and et_newagain, which are assigned further down;
        // this works because no click can arrive before initView returns.
        iv_showold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isshowold){//显示密码
                    et_old.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_showold.setImageResource(R.mipmap.mispsw);
                }else{
                    et_old.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_showold.setImageResource(R.mipmap.showpsw);
                }
                // Flipping the flag after switching the transformation keeps the flag, the field
                // and the icon in step on every click.
                isshowold=!isshowold;
            }
        });
        iv_show1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isshow1){//显示密码
                    et_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_show1.setImageResource(R.mipmap.mispsw);
                }else{
                    et_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_show1.setImageResource(R.mipmap.showpsw);
                }
                isshow1=!isshow1;
            }
        });
        iv_show2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isshow2){//显示密码
                    et_newagain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_show2.setImageResource(R.mipmap.mispsw);
                }else{
                    et_newagain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_show2.setImageResource(R.mipmap.showpsw);
                }
                isshow2=!isshow2;
            }
        });

        et_old=(EditText)findViewById(R.id.et_old);
        et_new=(EditText)findViewById(R.id.et_new);
        et_newagain=(EditText) findViewById(R.id.et_newagain);
        tv_login=(TextView) findViewById(R.id.tv_login);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_old.getText().toString())) {
                    toastShow("请输入旧密码");
                    return;
                }
                // The empty check runs before the equality check, so a mismatch is reported only
                // when both new fields are filled.
                if (TextUtils.isEmpty(et_new.getText().toString())||TextUtils.isEmpty(et_newagain.getText().toString())) {
                    toastShow("请输入新密码");
                } else if(!et_new.getText().toString().equals(et_newagain.getText().toString())){
                    toastShow("两次输入的密码不一致");
                } else{
                    changepsw();//修改密码
                }
            }
        });

    }

    private void changepsw() {
//        检测密码
        Pattern pattern = Pattern
                .compile("^(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[@$!=]).{6,20}$");
        // Only the new password is checked against the pattern; the old one is sent as typed.
        if (!pattern.matcher(et_new.getText().toString()).matches()) {
            toastShow("密码必须包含字母、数字和特殊字符(@$!=)，且长度在6-20之间");
            return;
        }
        // The dialog is shown only after local validation passes, so the early return above never
        // leaves it on screen.
        showProgressDialog();
        Map<String, Object> map=new HashMap<>();
        map.put("password", RSAUtils.rsaEncode(et_old.getText().toString()));
        map.put("newpassword", RSAUtils.rsaEncode(et_new.getText().toString()));
        // Config.permissionBean must already hold the logged-in user's data, or this chain throws
        // before the request is sent.
        map.put("username", Config.permissionBean.getData().getUser().getAccount());
        addSubscription(apiStores.changepwd(map), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The server message is toasted whatever the code; unlike other screens, a
                // non-success code does not go to jumptologin.
                toastShow(baseBean.getMsg());
                if(baseBean.getCode().equals(Config.SUCCCODE))
                {
                    setResult(1);
                    // The saved password entry is emptied because it no longer matches the account
                    // after the change.
                    editor.putString("psw","").commit();
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                hideKeyBoard();
                dismissProgressDialog();
            }
        });

    }
}
