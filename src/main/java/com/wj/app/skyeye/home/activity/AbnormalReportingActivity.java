/*
 * Lets the user report an anomaly against the scanned product record passed in the intent as
 * "bean", or view an earlier report when the intent extra "IsId" is true. In report mode each of
 * four media slots opens a camera. onActivityResult receives the capture; photos are compressed by
 * uploadImage, and every capture then reaches setOssUpload, which previews it and stores the
 * returned remote path in listImage under the slot's type. The field mPhotoIndex records which
 * slot started the capture, so it must still hold that value when the upload callback runs. Commit
 * checks the text inputs and listImage, then setCommit sends them with an MD5 signature; in view
 * mode setViewExceptionsDetail fills the views from the server instead.
 */
package com.wj.app.skyeye.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.wj.app.skyeye.ConfigString;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;
import com.wj.app.skyeye.bean.BudweiserCommitBean;
import com.wj.app.skyeye.bean.CodGoodsTraceAbnormalImg;
import com.wj.app.skyeye.bean.SalesmanBean;
import com.wj.app.skyeye.bean.ScanValueDataBean;
import com.wj.app.skyeye.bean.TraceAbnormalDetailBean;
import com.wj.app.skyeye.home.BudweiserCommitUtils;
import com.wj.app.skyeye.util.BitmapVideoUtils;
import com.wj.app.skyeye.util.LubanUtils;
import com.wj.app.skyeye.util.MD5Util;
import com.wj.app.skyeye.util.PermissionsUtils;
import com.wj.app.skyeye.util.SortUtils;
import com.wj.app.skyeye.util.interfaceu.NetWorkInterfaceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 异常上报
 */
public class AbnormalReportingActivity extends BaseActivity {
    @BindView(R.id.mLift)
    ImageView mLift;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mTraceabilityCode)
    TextView mTraceabilityCode;
    @BindView(R.id.mAttributableCompany)
    TextView mAttributableCompany;
    @BindView(R.id.mWarehouse)
    TextView mWarehouse;
    @BindView(R.id.mStore)
    TextView mStore;
    @BindView(R.id.mCause)
    EditText mCause;
    @BindView(R.id.mStoreEditText)
    EditText mStoreEditText;
    @BindView(R.id.mEditNumber)
    TextView mEditNumber;
    @BindView(R.id.mDoorheadPhoto)
    ImageView mDoorheadPhoto;
    @BindView(R.id.mPileHeadPhoto)
    ImageView mPileHeadPhoto;
    @BindView(R.id.mRealisticScene)
    ImageView mRealisticScene;
    @BindView(R.id.mVideoScreen)
    ImageView mVideoScreen;
    @BindView(R.id.mCommit)
    TextView mCommit;
    /**
     * Slot of the capture in progress: 1 door-front photo, 2 pile-head photo, 3 scene photo, 4
     * video. It is set in onViewClicked and read only later, in setOssUpload's success callback,
     * to pick the type, fileType and preview view.
     */
    private int mPhotoIndex=1;
    /**
     * Uploaded media to send with the report, one entry per slot type "1" to "4". It is filled by
     * setOssUpload and sent as the images of the request in setCommit; it must be non-empty before
     * commit is allowed.
     */
    ArrayList<CodGoodsTraceAbnormalImg> listImage=new ArrayList<>();
    private ScanValueDataBean mBean;
    /**
     * True when showing an existing report. It makes the media slots ignore clicks, and the commit
     * button is hidden.
     */
    private boolean isId;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_abnormalreporting);
    }

    @Override
    public void initView() {
        mTitle.setText("异常上报");
        // The intent must carry a ScanValueDataBean under "bean", because the fields are read from
        // it right below.
        mBean = (ScanValueDataBean) getIntent().getSerializableExtra("bean");

        mCause.addTextChangedListener(new TextWatcher() {   //响应时间监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length over 100, e.g. "  ab " gives "2/100" and
                // whitespace only gives "0/100". The limit is only displayed here and nothing in
                // this class enforces it.
                String trim = mCause.getText().toString().trim();
                if (!StringUtils.isEmpty(trim)) {
                    int length = trim.length();
                    mEditNumber.setText(length+"/100");
                }else {
                    mEditNumber.setText("0/100");
                }
            }
        });
        mTraceabilityCode.setText(mBean.getUniqueCode());
        mAttributableCompany.setText(mBean.getCompany_name());

        isId = getIntent().getBooleanExtra("IsId",false);
        // View mode: prefill the inputs from the bean, hide commit and fetch the report details.
        // The detail response later overwrites the company, warehouse and store texts set from the
        // bean.
        if (isId){
            mCommit.setVisibility(View.GONE);
            mCause.setText(mBean.getDescription());
            mStoreEditText.setText(mBean.getShopName());
            setViewExceptionsDetail(mBean.getId());
        }

        // Runs in both modes. In view mode these texts are shown from the bean until the detail
        // request replaces them.
        setText(mBean.getClientName(),mBean.getEndlinkman());
    }

    private void setText(String clientName, String endlinkman) {
        mWarehouse.setText(clientName);
        mStore.setText(endlinkman);
    }

    @OnClick({R.id.mLift, R.id.mDoorheadPhoto, R.id.mPileHeadPhoto, R.id.mRealisticScene, R.id.mVideoScreen,R.id.mCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLift:    //返回
                finish();
                break;
            case R.id.mDoorheadPhoto: //门头照片
                // In view mode a media slot only shows what the server returned, so the click does
                // nothing.
                if (isId){return;}
                // Set before the camera opens, so that the result arriving later through
                // onActivityResult and the upload callback is stored under this slot.
                mPhotoIndex = 1;
                EasyPhotos.createCamera(this,true).  //开启拍照
                        setFileProviderAuthority(ConfigString.mFileProvider).  //拍照文件保存路径的provider
                        start(REQUEST_CameraCODE);
                break;
            case R.id.mPileHeadPhoto://堆头照片
                if (isId){return;}
                mPhotoIndex = 2;
                EasyPhotos.createCamera(this,true).  //开启拍照
                        setFileProviderAuthority(ConfigString.mFileProvider).  //拍照文件保存路径的provider
                        start(REQUEST_CameraCODE);
                break;
            case R.id.mRealisticScene://实景照片
                if (isId){return;}
                mPhotoIndex = 3;
                EasyPhotos.createCamera(this,true).  //开启拍照
                        setFileProviderAuthority(ConfigString.mFileProvider).  //拍照文件保存路径的provider
                        start(REQUEST_CameraCODE);
                break;
            case R.id.mVideoScreen://视频图片
                if (isId){return;}
                mPhotoIndex = 4;
                // The video slot uses Matisse with CaptureMode.All, so the user may record a video
                // or take a photo. Either result comes back under REQUEST_CODE_CHOOSE.
                Matisse.from(this)
                        .jumpCapture()//直接显示开启相机
                        .capture(true, CaptureMode.All)
                        .isCrop(false)
                        .forResult(REQUEST_CODE_CHOOSE);
                break;

            case R.id.mCommit://提交
                // Checks run in order: description, then store name, then at least one upload. The
                // first failure shows a toast and stops before anything is sent.
                if (StringUtils.isEmpty(mCause.getText().toString().trim())){
                    ToastUtils.showLong("请填写上报信息");
                    return;
                }
                if (StringUtils.isEmpty(mStoreEditText.getText().toString().trim())){
                    ToastUtils.showLong("请填写所属门店");
                    return;
                }
                if (listImage.size()==0){
                    ToastUtils.showLong("上传照片或者视频");
                    return;
                }
                setCommit();
                break;
        }
    }
    /**
     * Builds the "/sales/reportTraceAbnormal" request from the bean's ids, the two inputs, the
     * userId stored in SPUtils and listImage. On success it shows a toast and closes the screen;
     * on failure nothing changes here.
     */
    private void setCommit() {
        BudweiserCommitBean budweiserCommit = BudweiserCommitUtils.getBudweiserCommit(AbnormalReportingActivity.this);
        SalesmanBean salesmanBean=new SalesmanBean();
        budweiserCommit.setAction("/sales/reportTraceAbnormal");
        salesmanBean.setNormalEndLinkId(mBean.getEndLinkId());
        salesmanBean.setUniqueCode(mBean.getUniqueCode());
        salesmanBean.setTraceId(mBean.getGoodsTraceId());
        salesmanBean.setDescription(mCause.getText().toString().trim());
        // The store name goes out untrimmed while the description is trimmed. setMd5 reads both in
        // the same form, so the signature stays consistent with the payload.
        salesmanBean.setShopName(mStoreEditText.getText().toString());
        salesmanBean.setUserId(SPUtils.getInstance().getString("userId"));
        salesmanBean.setImages(listImage);
        // The signature covers the same six values placed in salesmanBean, but not the images.
        // Changing a field in one place without the other would make the two disagree.
        budweiserCommit.setSign(setMd5());
        budweiserCommit.setData(salesmanBean);
        SalesmanNetWorkUtils.setCommit(new NetWorkInterfaceUtils<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showLong("上报成功");
                finish();
            }

            @Override
            public void onFail(String msg) {

            }
        },progressView,budweiserCommit);
    }
    /**
     * Puts the six report fields into a map and orders them with SortUtils.sortMapByKey.
     * MD5Util.createLinkString joins them into one string, a fixed suffix is appended, and the MD5
     * of the result is returned.
     */
    private String setMd5() {
        Map<String, String> signMap = new HashMap<>();
        signMap.put("uniqueCode", mBean.getUniqueCode()); // 追溯码
        signMap.put("normalEndLinkId", mBean.getEndLinkId()); // 链接id
        signMap.put("traceId", mBean.getGoodsTraceId());
        signMap.put("description", mCause.getText().toString().trim());//异常描述
        signMap.put("shopName", mStoreEditText.getText().toString());// 门店名称
        String userId = SPUtils.getInstance().getString("userId");
        signMap.put("userId", userId);//用户id
        String presortStr = MD5Util.createLinkString(SortUtils.sortMapByKey(signMap));
        String signStr = presortStr + "SIGN_SALT_PLACEHOLDER";
        String sign = MD5Util.MD5(signStr);
        return sign;
    }
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Uploads a local file, then on success records the returned path for the slot in mPhotoIndex.
     * The progress shown here is dismissed in both callbacks.
     */
    private void setOssUpload(String envOSSPath) {


        showProgress();
        SalesmanNetWorkUtils.setOssUpload(envOSSPath, new NetWorkInterfaceUtils<String>() {
            @Override
            public void onSuccess(String path) {
                dismiss();
                //移除同一位置之前上传的文件
                for (int i = 0; i < listImage.size(); i++) {
                    CodGoodsTraceAbnormalImg codGoodsTraceAbnormal =listImage.get(i);
                    if (StringUtils.equals(codGoodsTraceAbnormal.getType(),"1")&&mPhotoIndex==1){
                        listImage.remove(i);
                    }else if (StringUtils.equals(codGoodsTraceAbnormal.getType(),"2")&&mPhotoIndex==2){
                        listImage.remove(i);
                    }else if (StringUtils.equals(codGoodsTraceAbnormal.getType(),"3")&&mPhotoIndex==3){
                        listImage.remove(i);
                    }else if (StringUtils.equals(codGoodsTraceAbnormal.getType(),"4")&&mPhotoIndex==4){
                        listImage.remove(i);
                    }
                }
                // The type string equals the slot number. fileType is "1" for the photo slots and
                // "2" for slot 4.
                if (mPhotoIndex==1){
                    //门头
                    CodGoodsTraceAbnormalImg abnormal=new CodGoodsTraceAbnormalImg();
                    abnormal.setFileType("1");
                    abnormal.setUrl(path);
                    abnormal.setType("1");
                    listImage.add(abnormal);
                    Glide.with(AbnormalReportingActivity.this).load(path).into(mDoorheadPhoto);

                } else if (mPhotoIndex==2){
                    CodGoodsTraceAbnormalImg abnormal=new CodGoodsTraceAbnormalImg();
                    abnormal.setFileType("1");
                    abnormal.setUrl(path);
                    abnormal.setType("2");
                    listImage.add(abnormal);
                    Glide.with(AbnormalReportingActivity.this).load(path).into(mPileHeadPhoto);
                } else if (mPhotoIndex==3){
                    CodGoodsTraceAbnormalImg abnormal=new CodGoodsTraceAbnormalImg();
                    abnormal.setFileType("1");
                    abnormal.setUrl(path);
                    abnormal.setType("3");
                    Glide.with(AbnormalReportingActivity.this).load(path).into(mRealisticScene);
                    listImage.add(abnormal);
                }else if (mPhotoIndex==4){
                    CodGoodsTraceAbnormalImg abnormal=new CodGoodsTraceAbnormalImg();
                    abnormal.setFileType("2");
                    abnormal.setUrl(path);
                    abnormal.setType("4");
                    listImage.add(abnormal);

                    // The video slot previews a frame taken from the uploaded path with
                    // BitmapVideoUtils; the photo slots load the path with Glide.
                    Bitmap firstFrame = BitmapVideoUtils.createVideoThumbnail(path, 1);
                    mVideoScreen.setImageBitmap(firstFrame);

                }
            }

            @Override
            public void onFail(String msg) {
                // On failure only the progress is closed; listImage and the slot preview keep
                // their previous state.
                dismiss();
            }
        });
    }


    /**
     *  摄像机请求码
     */
    public static final int REQUEST_CameraCODE = 102;
    /**
     * Results other than RESULT_OK are ignored. REQUEST_CameraCODE comes from the three photo
     * slots and REQUEST_CODE_CHOOSE from the video slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyPhotos returns its result list under RESULT_PHOTOS. Only the first photo is used, so
        // the list must not be empty.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CameraCODE) {
            if (data!=null){
                ArrayList<Photo> resultPhotos =data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                ArrayList<String> pathList=new ArrayList<>();
                pathList.add(resultPhotos.get(0).path);
                Log.e("图片地址: ",  "___" + resultPhotos.get(0).path);
                // Photos are compressed before upload; the video path goes straight to
                // setOssUpload.
                uploadImage(pathList);

            }else {
                ToastUtils.showLong("请重新拍照");
            }
        }else  if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            // A non-null video path means a video was recorded; otherwise the capture is treated
            // as a photo.
            String videoPath = Matisse.obtainCaptureVideoResult(data);

            if (videoPath != null) {
                //第一帧图片路径
                String thumbPath = Matisse.obtainCaptureImageResult(data);

                Log.e("onAcResult", "视频路径" + videoPath + " \n 第一帧图片：" + thumbPath);
                // For a video capture the recorded video itself is uploaded.
                setOssUpload(videoPath);
            }else {
                //照片路径
                String photoPath = Matisse.obtainCaptureImageResult(data);
                //这个就是拍完照的路径
                if (photoPath != null) {
                    Log.e("onAcResult", "拍照路径：" + photoPath);
                    ArrayList<String> pathImage=new ArrayList<>();
                    pathImage.add(photoPath);
                    // A photo taken from the video slot still has mPhotoIndex 4, so it is stored
                    // with fileType "2" and type "4", and its preview comes from BitmapVideoUtils.
                    uploadImage(pathImage);
                } else {
                    //裁剪的路径
                    String cropPath = Matisse.obtainCropResult(data);
                    // These two branches only log; nothing is uploaded and listImage is unchanged.
                    if (cropPath != null) {
                        //原图路径
                        String originalPath = Matisse.obtainSelectPathResult(data).get(0);
                        Log.e("onAcResult", "裁剪的路径：" + cropPath + "\n 原图路径：" + originalPath);
                    } else {
                        //原图返回
                        Log.e("onAcResult", "originalState: " + Matisse.obtainOriginalState(data));
                    }
                }
            }
        }

    }
    /**
     * 上传数据之前.先压缩本地图片
     */
    private void uploadImage(ArrayList<String> pathImage){
        // The progress shown here is closed in the compression callback, and setOssUpload then
        // shows its own.
        showProgress();
        LubanUtils.getInstance().setSignLuban(this, pathImage, new LubanUtils.LubanAbnormalInterface() {
            @Override
            public void onClick(String img) {
                dismiss();
                Log.e("回单", img);
                setOssUpload(img);
            }
        });
    }

    //开启权限
    public void Jurisdiction(){
        // Asks PermissionsUtils for the read and camera permissions. Both result callbacks do
        // nothing, so the outcome has no effect on this screen.
        PermissionsUtils.getInstance().chekPermissions(this, PermissionsUtils.permissionsREADAndCamera, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
            }

            @Override
            public void forbitPermissons() {

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionsUtils finish a check started by Jurisdiction.
        PermissionsUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * 上报详情
     */
    public void setViewExceptionsDetail(String id) {
        // Requests "/sales/traceAbnormalDetail" for the given id. The signature covers only the id
        // and comes from BudweiserCommitUtils.setMd5Sign rather than setMd5.
        BudweiserCommitBean budweiserCommit = BudweiserCommitUtils.getBudweiserCommit(AbnormalReportingActivity.this);
        SalesmanBean salesmanBean=new SalesmanBean();
        salesmanBean.setId(id);
        budweiserCommit.setData(salesmanBean);

        Map<String, String> signMap = new HashMap<>();
        signMap.put("id", id);
        budweiserCommit.setAction("/sales/traceAbnormalDetail");
        budweiserCommit.setSign(BudweiserCommitUtils.setMd5Sign(signMap,false));

        SalesmanNetWorkUtils.setViewExceptionsDetail(new NetWorkInterfaceUtils<TraceAbnormalDetailBean>() {
            @Override
            public void onSuccess(TraceAbnormalDetailBean data) {
                // The nested result holds the company, client and contact names and the image list
                // shown below.
                TraceAbnormalDetailBean.ResultBeanX.ResultBean result = data.getResult().getResult();
                mAttributableCompany.setText(result.getCompanyName());
                setText(result.getClientName(),result.getEndlinkman());

                List<TraceAbnormalDetailBean.ResultBeanX.ResultBean.ImagesBean> imagesBeans = result.getImages();
                if (imagesBeans.size()>0){
                    for (int i = 0; i < imagesBeans.size(); i++) {
                        TraceAbnormalDetailBean.ResultBeanX.ResultBean.ImagesBean imagesBean = imagesBeans.get(i);
                        String url = imagesBean.getUrl();
                        // Types 1 to 4 map to the same slots as mPhotoIndex, and other values are
                        // skipped. The fetched images are only displayed and are never added to
                        // listImage.
                        int type = imagesBean.getType();
                        if (type==1) { Glide.with(AbnormalReportingActivity.this).load(url).into(mDoorheadPhoto); }
                        else if (type==2) { Glide.with(AbnormalReportingActivity.this).load(url).into(mPileHeadPhoto); }
                        else if (type==3) { Glide.with(AbnormalReportingActivity.this).load(url).into(mRealisticScene); }
                        else if (type==4) {
                            Bitmap firstFrame = BitmapVideoUtils.createVideoThumbnail(url, 1);
                            mVideoScreen.setImageBitmap(firstFrame);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {

            }
        },progressView,budweiserCommit);
    }
}
