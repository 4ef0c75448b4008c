/*
 * Collects a feedback text, a feedback type and up to a grid of picture attachments, then submits
 * them to the server as one feedback record. Each picture is uploaded as soon as it is picked, and
 * the server id it returns is kept in `ids` at the same index as the local file in `pics`.
 * Deleting an attachment asks the server first and removes the local entry only on success. On
 * submit, the ids are joined into a comma-separated string and sent with the text, the account,
 * the user name and the selected type. On success the screen closes.
 */
package com.xh.stpt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.FeedGridAdapter;
import com.xh.stpt.adapter.PicListAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.bean.BaseBean;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.TypeSelectBean;
import com.xh.stpt.base.net.netbean.UpImageBean;
import com.xh.stpt.base.util.ImageSetUtils;
import com.xh.stpt.base.view.ActionSheetDialog;
import com.xh.stpt.base.view.AlertDialog;
import com.xh.stpt.base.view.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackActivity extends BaseActivity {
    EditText etInput;
    TextView tvSubmit;
    TextView tv_num;
    MyGridView myGridView;
    FeedGridAdapter detailGridAdapter;
    MyGridView mgv_pic;
    PicListAdapter picListAdapter;
    /**
     * Local files of uploaded attachments, kept index-aligned with `ids`: entry k in both lists is
     * the same attachment, so every add or remove must touch both lists together.
     */
    ArrayList<File> pics = new ArrayList<File>();
    List<TypeSelectBean> rblist=new ArrayList<TypeSelectBean>();
    RadioButton rbtn_tab_1,rbtn_tab_2;
    /**
     * Feedback type sent as INFOTYPE; starts at 1 and is set to 1 or 2 only by the two radio
     * buttons' click listeners.
     */
    int INFOTYPE=1;
    /**
     * Created lazily by takePicture or gotoAlbum, and reused in onActivityResult to read back the
     * picked image.
     */
    ImageSetUtils imageSetUtils;
    /**
     * Latest picked image, shared between onActivityResult, upImage and its success callback,
     * which adds this same file to `pics`.
     */
    File imagefile;

    List<String> ids=new ArrayList<String>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getTitleBar().showTitle("意见反馈");
        upMsg("我的-意见反馈");
        titleBar.setRightTextViewText("反馈历史");
        titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FeedBackActivity.this,FeedHisActivity.class));
            }
        });
        etInput=findViewById(R.id.et_input);
        tvSubmit=findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        tv_num=findViewById(R.id.tv_num);
        myGridView=findViewById(R.id.mgv_detail);
        mgv_pic=findViewById(R.id.mgv_pic);
        rbtn_tab_1=findViewById(R.id.rbtn_tab_1);
        rbtn_tab_2=findViewById(R.id.rbtn_tab_2);
        // Runs after all views are found, because it attaches listeners and the adapter to those
        // fields.
        initRadio();
    }




    private void initRadio() {
        rbtn_tab_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                INFOTYPE=1;
            }
        });
        rbtn_tab_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                INFOTYPE=2;
            }
        });
        // The adapter's delete callback does not delete directly; it opens a confirmation dialog
        // that calls deletepic only on "是".
        picListAdapter=new PicListAdapter(this, pics, new PicListAdapter.DelClicklis() {
            @Override
            public void delete(int index) {
                showdelete(index);
            }
        });
        mgv_pic.setAdapter(picListAdapter);
        mgv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // All three permissions must already be granted; if any is missing, only a
                // listener is registered here, and its fail path sends the user to this app's
                // system settings page.
                boolean camerap=checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        &&checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        &&checkPermission(Manifest.permission.CAMERA);
                if(!camerap) {
                    setPermissionListener(new PermissionListener() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail() {
                            toastShow("此功能需要相机和文件权限，请您手动开启");
                            Intent intent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", FeedBackActivity.this.getPackageName(), null));
                            startActivity(intent);
                        }
                    });
                } else {
                    // Tapping position pics.size() opens the source chooser while fewer than 9
                    // pictures exist; e.g. with 3 pictures, position 3 opens the chooser and
                    // positions 0 to 2 open the preview.
                    if(i==pics.size()&& pics.size()!=9){
                        showSingleChoiceDialog();
                    } else if(i==0&& pics.size()==0){
                        showSingleChoiceDialog();
                    }else {
                        showpic(i);
                    }
                }
            }
        });
    }

    private void showpic(int i) {
        startActivity(new Intent(this,BigPicActivity.class).putExtra("filepath",pics.get(i).getAbsolutePath()));
    }

    /**
     * Asks the server to delete the attachment whose id sits at `index`, then removes that index
     * from both `pics` and `ids` only when the reply code equals Config.SUCCCODE; any other code
     * leaves both lists unchanged.
     */
    private void deletepic(final int index){
        showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id",ids.get(index));
        addSubscription(apiStores.deleteImage(map), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if(model.getCode().equals(Config.SUCCCODE)){
                    pics.remove(index);
                    ids.remove(index);
                    picListAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    private void showdelete(final int index) {
        new AlertDialog(this).builder()
                .setMsg("是否确认删除？")
                .setTitle("附件删除")
                .setCancelable(false).setCenter(true)
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletepic(index);
                    }
                }).setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }



    /**
     * Offers two sources, camera or album; both hand off to ImageSetUtils, and the result comes
     * back through onActivityResult.
     */
    private void showSingleChoiceDialog(){
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        dialog.setTitle("附件上传");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //打开相机
        dialog.addSheetItem("相机拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                takePicture();
            }
        });
        // 打开相册
        dialog.addSheetItem("本地相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                gotoAlbum();
            }
        });
        dialog.show();
    }
    public void takePicture() {
        if (imageSetUtils == null) {
            imageSetUtils = new ImageSetUtils();
        }
        imageSetUtils.gotoCam(this);
    }
    public void gotoAlbum() {
        if (imageSetUtils == null) {
            imageSetUtils = new ImageSetUtils();
        }
        imageSetUtils.gotoAlbum(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each accepted request code reads the image with a different getImg flag and then uploads
        // it; code 318 only shows the cropped file's path and uploads nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 572) {
            imagefile = imageSetUtils.getImg(this, false, intent);
            upImage();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 231) {
            imagefile = imageSetUtils.getImg(this, true, intent);
            upImage();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 318) {
            // 图片裁切回来
            toastShow(imageSetUtils.cropImgFile.getPath());
        }
    }
    /**
     * Sends `imagefile` as a multipart part named "file" with two plain text fields. The picture
     * joins the lists only after the server returns its id.
     */
    private void upImage(){
        showProgressDialog();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imagefile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imagefile.getName(), requestFile);
        RequestBody folder = RequestBody.create(null,"feedback");
        RequestBody ouserid= RequestBody.create(null,"意见反馈");
        addSubscription(apiStores.updateImage(folder,ouserid,body), new ApiCallback<UpImageBean>() {
            @Override
            public void onSuccess(UpImageBean model) {
                if(model.getCode().equals(Config.SUCCCODE)){
                try{
                    // The id is added before the file, so if reading the returned id throws,
                    // neither list changes and the two stay aligned; the exception is caught and
                    // nothing is shown.
                    ids.add(model.getData().get(0).getId());
                    pics.add(imagefile);
                    picListAdapter.notifyDataSetChanged();
                }catch (Exception e){
                }
                }else {
                    // A non-success code is passed to jumptologin with the server message.
                    jumptologin(model.getCode(),model.getMsg());
                }
            }
            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
    /**
     * Rejects an empty text with a toast before any request is sent, then builds the request from
     * the current field values.
     */
    private void getData(){
        if(TextUtils.isEmpty(etInput.getText().toString())){
            toastShow("请输入意见内容");
            return;
        }
        // Joins ids with commas and no trailing separator, e.g. ids "11" and "12" give "11,12"; no
        // attachments give an empty string.
        String attids="";
        for (int i=0;i<ids.size();i++){
            if(i==0){
                attids=ids.get(i);
            }else {
                attids=attids+","+ids.get(i);
            }
        }
        showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ACCOUNT", Config.Account);
        map.put("INFO", etInput.getText().toString());
        map.put("USERNAME", Config.permissionBean.getData().getUser().getUserName());
        map.put("INFOTYPE", INFOTYPE);
        map.put("ATTIDS", attids);
        addSubscription(apiStores.feedback(map), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                // The server message is shown whether or not the code is a success; only a success
                // closes the screen.
                toastShow(model.getMsg());
                if(model.getCode().equals(Config.SUCCCODE)){
                    finish();
                }else {
                    jumptologin(model.getCode(),model.getMsg());
                }
            }
            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
}
