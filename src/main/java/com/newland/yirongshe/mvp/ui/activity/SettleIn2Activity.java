/*
 * Collects the six images of a merchant's settle-in application and submits them. On start it
 * queries the user's stored enterprise record and fills the shared photos array, the thumbnails
 * and the ID name and number from any stored server paths. Taps then replace slots. The two ID
 * card sides go through the OCR capture screen and come back through onActivityResult to
 * setTakeImg. The other four come from the album picker in selectPhoto. Next checks slots 0 to 4
 * and hands the list to OSSUtils, whose onUpToOss callback posts the paths and opens
 * SettleIn3Activity when the server returns messageid 0.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrenia.seller.im.message.provider.BitmapUtils;
import com.idcard.CardInfo;
import com.idcard.TFieldID;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.config.Config;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.app.util.OSSUtils;
import com.newland.yirongshe.mvp.model.api.PesticideApiService;
import com.newland.yirongshe.mvp.model.entity.GetQueryUserAndQyxxResponse;
import com.newland.yirongshe.mvp.model.entity.GetRegisterQyxxResponse;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.newland.yirongshe.mvp.model.entity.registerQyxx;
import com.turui.bank.ocr.CaptureActivity;
import com.ui.card.TRCardScan;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import id.zelory.compressor.Compressor;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Implements OnUpToOSSListener so that OSSUtils, created in initView with this activity as its
 * listener, can report the uploaded list back to onUpToOss.
 */
public class SettleIn2Activity extends BaseActivity implements OSSUtils.OnUpToOSSListener
{
    /**
     * Request codes for the front and back ID capture. onActivityResult and setTakeImg use them to
     * tell the two sides apart, and setTakeImg also puts the value into the saved file name.
     */
    private final static int IDCARD_Z = 1011;
    private final static int IDCARD_F = 2022;
    /**
     * The OCR engine is kept for the activity's lifetime: takeIdCardMsg starts it on each tap, it
     * is passed to the capture screen in the Intent, and onDestroy clears it.
     */
    private TRECAPIImpl engineDemo = new TRECAPIImpl();

    /**
     * Each rl_ layout is the empty placeholder over an image slot. It is set to GONE once that
     * slot has an image, whether restored from the server or newly picked.
     */
    @BindView(R.id.rl_add_z)
    RelativeLayout rlAddZ;
    @BindView(R.id.rl_add_f)
    RelativeLayout rlAddF;
    @BindView(R.id.iv_add_idcard_z)
    ImageView iv_add_idcard_z;
    @BindView(R.id.iv_add_idcard_f)
    ImageView iv_add_idcard_f;
    @BindView(R.id.rl_select_liscense)
    RelativeLayout rl_select_liscense;
    @BindView(R.id.iv_select_liscense)
    ImageView iv_select_liscense;
    @BindView(R.id.rl_company_logo)
    RelativeLayout rl_company_logo;
    @BindView(R.id.iv_company_logo)
    ImageView iv_company_logo;
    @BindView(R.id.rl_pesticide_photo)
    RelativeLayout rl_pesticide_photo;
    @BindView(R.id.iv_pesticide_photo)
    ImageView iv_pesticide_photo;
    @BindView(R.id.rl_othder_photo)
    RelativeLayout rl_othder_photo;
    @BindView(R.id.iv_other_photo)
    ImageView iv_other_photo;

    /**
     * Shows the name and ID number, either from the front-side OCR result or from the stored
     * record; onUpToOss reads the text of these TextViews into the submission.
     */
    @BindView(R.id.ll_user_message)
    LinearLayout ll_user_message;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_id_card)
    TextView tv_id_card;

    /**
     * Enterprise record id taken from the initial query's JYQYXXBID and sent as qyid on submit. It
     * stays null if that query returns no obj.
     */
    private String commitId;

    private OSSUtils mOSSUtils;
    /**
     * Latest name and ID number read from the front-side OCR result.
     */
    private String name;
    private String id;


    @Override
    protected void initInjector()
    {

    }

    @Override
    protected void initView()
    {
        setTitle("入驻信息");
        setStatusBarStyles(true, R.color.white, true);
        // The upload helper needs this listener before Next is tapped, because onUpToOss is where
        // the submission continues after uploading.
        mOSSUtils = new OSSUtils(this);
        mOSSUtils.setOnUpToOSSListener(this);
        // The query body is a JSON object with the single key Userid, taken from the logged-in
        // user.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Userid", getLoginData().getUserid());
        String s = GsonUtils.toJson(map);
        // Runs queryUserAndQyxx on the io scheduler and delivers results on the main thread.
        // showLoading on subscribe and stopLoading in doFinally bracket the request whether it
        // succeeds or fails.
        getAppComponent().repositoryManager().obtainRetrofitService(PesticideApiService.class).queryUserAndQyxx("queryUserAndQyxx", s)
             .compose(RxScheduler.<GetQueryUserAndQyxxResponse>Obs_io_main())
             .doOnSubscribe(new Consumer<Disposable>()
             {
                 @Override
                 public void accept(Disposable disposable) throws Exception
                 {
                     showLoading("正在请求");
                 }
             })
             .doFinally(new Action()
             {
                 @Override
                 public void run() throws Exception
                 {
                     stopLoading();
                 }
             })
             .subscribe(new ErrorHandleSubscriber<GetQueryUserAndQyxxResponse>(getAppComponent().rxErrorHandler())
             {
                 @Override
                 public void onNext(GetQueryUserAndQyxxResponse getQueryUserAndQyxxResponse)
                 {
                     // messageid "0" marks success. Any other value only shows the server message,
                     // so no slot is restored and Next will stop at the completeness check until
                     // the user picks every required image.
                     if (getQueryUserAndQyxxResponse.messageid.equals("0"))
                     {
                         // A null obj means there is no stored record: commitId stays null and
                         // every slot stays empty.
                         if (getQueryUserAndQyxxResponse.obj != null)
                         {
                             commitId = getQueryUserAndQyxxResponse.obj.JYQYXXBID;
                             // Each stored image follows the same pattern. The code shows the
                             // remote image, hides the placeholder and puts a bean into the
                             // image's fixed photos slot, carrying the server path with the
                             // offline and up flags set. The slot then counts as filled without
                             // picking the image again.
                             if (getQueryUserAndQyxxResponse.obj.IDCARD_FRONT != null)
                             {
                                 rlAddZ.setVisibility(View.GONE);
                                 ImageLoaderUtils.display(context, iv_add_idcard_z, getQueryUserAndQyxxResponse.obj.IDCARD_FRONT);
                                 UpToOSSBean mIdcarChinaZFileToOOS = new UpToOSSBean();
                                 mIdcarChinaZFileToOOS.setOffline(true);
                                 mIdcarChinaZFileToOOS.setUp(true);
                                 mIdcarChinaZFileToOOS.setOssPath(getQueryUserAndQyxxResponse.obj.IDCARD_FRONT);
                                 photos[0] = mIdcarChinaZFileToOOS;
                             }
                             if (getQueryUserAndQyxxResponse.obj.IDCARD_REVERSE != null)
                             {
                                 ImageLoaderUtils.display(context, iv_add_idcard_f, getQueryUserAndQyxxResponse.obj.IDCARD_REVERSE);
                                 UpToOSSBean mIdcarChinaZFileToOOS = new UpToOSSBean();
                                 mIdcarChinaZFileToOOS.setOffline(true);
                                 mIdcarChinaZFileToOOS.setUp(true);
                                 mIdcarChinaZFileToOOS.setOssPath(getQueryUserAndQyxxResponse.obj.IDCARD_REVERSE);
                                 photos[1] =mIdcarChinaZFileToOOS;
                                 rlAddF.setVisibility(View.GONE);
                             }
                             if (getQueryUserAndQyxxResponse.obj.YYZZ != null)
                             {
                                 ImageLoaderUtils.display(context, iv_select_liscense, getQueryUserAndQyxxResponse.obj.YYZZ);
                                 UpToOSSBean mIdcarChinaZFileToOOS = new UpToOSSBean();
                                 mIdcarChinaZFileToOOS.setOffline(true);
                                 mIdcarChinaZFileToOOS.setUp(true);
                                 mIdcarChinaZFileToOOS.setOssPath(getQueryUserAndQyxxResponse.obj.YYZZ);
                                 photos[2] = mIdcarChinaZFileToOOS;
                                 rl_select_liscense.setVisibility(View.GONE);
                             }
                             if (getQueryUserAndQyxxResponse.obj.LOGO != null)
                             {
                                 ImageLoaderUtils.display(context, iv_company_logo, getQueryUserAndQyxxResponse.obj.LOGO);
                                 UpToOSSBean mLogoFileToOOS = new UpToOSSBean();
                                 mLogoFileToOOS.setOffline(true);
                                 mLogoFileToOOS.setUp(true);
                                 mLogoFileToOOS.setOssPath(getQueryUserAndQyxxResponse.obj.LOGO);
                                 photos[3] = mLogoFileToOOS;
                                 rl_company_logo.setVisibility(View.GONE);
                             }
                             if (getQueryUserAndQyxxResponse.obj.PESTICIDE_MANAGEMENT != null)
                             {
                                 ImageLoaderUtils.display(context, iv_pesticide_photo, getQueryUserAndQyxxResponse.obj.PESTICIDE_MANAGEMENT);
                                 UpToOSSBean mPGFileToOOS = new UpToOSSBean();
                                 mPGFileToOOS.setOffline(true);
                                 mPGFileToOOS.setUp(true);
                                 mPGFileToOOS.setOssPath(getQueryUserAndQyxxResponse.obj.PESTICIDE_MANAGEMENT);
                                 photos[4] = mPGFileToOOS;
                                 rl_pesticide_photo.setVisibility(View.GONE);
                             }
                             if (getQueryUserAndQyxxResponse.obj.OTHERPHONE != null)
                             {

                                 ImageLoaderUtils.display(context, iv_other_photo, getQueryUserAndQyxxResponse.obj.OTHERPHONE);
                                 UpToOSSBean mOtherPhoneFileToOOS = new UpToOSSBean();
                                 mOtherPhoneFileToOOS.setOffline(true);
                                 mOtherPhoneFileToOOS.setUp(true);
                                 mOtherPhoneFileToOOS.setOssPath(getQueryUserAndQyxxResponse.obj.OTHERPHONE);
                                 photos[5] = mOtherPhoneFileToOOS;
                                 rl_othder_photo.setVisibility(View.GONE);
                             }
                             // Name and number are restored together, keyed on the name alone, so
                             // the number is set from IDCARD_NUM even when that field is null.
                             if (getQueryUserAndQyxxResponse.obj.IDCARD_NAME != null)
                             {
                                 ll_user_message.setVisibility(View.VISIBLE);
                                 tv_user_name.setText(getQueryUserAndQyxxResponse.obj.IDCARD_NAME);
                                 tv_id_card.setText(getQueryUserAndQyxxResponse.obj.IDCARD_NUM);
                             }
                         }
                     }
                     else
                     {
                         ToastUtils.showShort(getQueryUserAndQyxxResponse.message);
                     }
                 }

                 // Failures of this query are passed on to the rxErrorHandler through super. The
                 // loading dialog still closes through doFinally.
                 @Override
                 public void onError(Throwable t)
                 {
                     super.onError(t);
                     if(t instanceof NullPointerException){

                     };
                 }
             });
    }

    @Override
    public void onHeadLeftButtonClick(View v)
    {
        // The toolbar back button, the system back key and the tv_pre button all go through the
        // same confirmation dialog instead of closing at once.
        showReturnDialog();
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so back closes the screen only through the dialog's positive
        // button.
        showReturnDialog();
    }

    @OnClick({R.id.iv_add_idcard_z, R.id.iv_add_idcard_f, R.id.tv_pre, R.id.rl_select_liscense, R.id.iv_select_liscense, R.id.rl_company_logo, R.id.iv_company_logo, R.id.rl_pesticide_photo, R.id.iv_pesticide_photo, R.id.rl_othder_photo, R.id.iv_other_photo, R.id.tv_next})
    public void onClick(View view)
    {
        // Each rl_/iv_ pair opens the picker with the ImageView, so the switch in selectPhoto
        // always sees the iv_ id from these calls.
        switch (view.getId())
        {
            case R.id.iv_add_idcard_z://点击拿到身份证并且识别
                takeIdCardMsg(IDCARD_Z);
                break;
            case R.id.iv_add_idcard_f:
                takeIdCardMsg(IDCARD_F);
                break;
            case R.id.tv_pre:
                showReturnDialog();
                break;
            //厂商营业执照
            case R.id.rl_select_liscense:
            case R.id.iv_select_liscense:
                selectPhoto(iv_select_liscense);

                break;
            //公司LOGO
            case R.id.rl_company_logo:
            case R.id.iv_company_logo:
                selectPhoto(iv_company_logo);

                break;
            //销售农药经营许可证
            case R.id.rl_pesticide_photo:
            case R.id.iv_pesticide_photo:
                selectPhoto(iv_pesticide_photo);

                break;
            //其他
            case R.id.rl_othder_photo:
            case R.id.iv_other_photo:
                selectPhoto(iv_other_photo);

                break;
            //下一步
            case R.id.tv_next:
                //必填的照片没选完
                for (int i = 0; i < photos.length; i++)
                {
                    // Slots 0 to 4 (both ID sides, licence, logo, pesticide permit) are required.
                    // Slot 5, the other photo, may stay null.
                    if (i != 5)
                    {
                        if (photos[i] == null)
                        {
                            ToastUitl.showShort("请把内容填写完整");
                            return;
                        }
                    }
                }
                // The array is copied into an ArrayList because the Arrays.asList view is
                // fixed-size and would throw on remove. Only a null last slot is dropped, so the
                // list has 5 items without the other photo and 6 with it, which matches the size
                // check in onUpToOss.
                List<UpToOSSBean> pp = new ArrayList<UpToOSSBean>(Arrays.asList(photos));
                if (pp.get(pp.size() - 1) == null)
                {
                    pp.remove(pp.size() - 1);
                }
                // Upload results arrive later in onUpToOss.
                mOSSUtils.submitToOSS(pp);
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        // The OCR engine is released before the activity is torn down.
        engineDemo.TR_ClearUP();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as when the capture screen is left without returning data, is
        // ignored.
        if (data != null)
        {
            // cardInfo is read before the result code is checked, but it is used only on a
            // successful scan.
            final CardInfo cardInfo = (CardInfo) data.getSerializableExtra("cardinfo");
            // requestCode is the type that takeIdCardMsg passed to startActivityForResult, so it
            // selects the side.
            if (resultCode == CaptureActivity.RESULT_SCAN_IDCAD_OK)
            {
                if (requestCode == IDCARD_Z)
                {
                    ll_user_message.setVisibility(View.VISIBLE);
                    // The captured image comes from the static TakeBitmap field of the capture
                    // screen, not from the Intent.
                    setTakeImg(IDCARD_Z, CaptureActivity.TakeBitmap);
                    name = cardInfo.getFieldString(TFieldID.NAME);
                    id = cardInfo.getFieldString(TFieldID.NUM);
                    String address = cardInfo.getFieldString(TFieldID.ADDRESS);
                    tv_user_name.setText(name);
                    tv_id_card.setText(id);
                }
                else if (requestCode == IDCARD_F)
                {
                    setTakeImg(IDCARD_F, CaptureActivity.TakeBitmap);
                    String Issue = cardInfo.getFieldString(TFieldID.ISSUE);
                    String Period = cardInfo.getFieldString(TFieldID.PERIOD);

                }
            }
            else if (resultCode == TRCardScan.RESULT_GET_CARD_CANCLE)
            {
                Log.v("aaa======", "= 拍照点击返回或者引擎过期");
            }
        }
    }


    /**
     * The engine is started each time a side is tapped. A timed-out or failed start shows a toast
     * and opens nothing; any other status goes on to the capture screen.
     */
    private void takeIdCardMsg(int type)
    {
        TStatus ret = engineDemo.TR_StartUP(this, engineDemo.TR_GetEngineTimeKey());
        if (ret == TStatus.TR_TIME_OUT)
        {
            ToastUitl.showShort("引擎过期");
            return;
        }
        else if (ret == TStatus.TR_FAIL)
        {
            ToastUitl.showShort("引擎初始化失败");
            return;
        }
        // The capture screen's static configuration, the ID card engine and the text it shows,
        // must be set before the screen is launched.
        CaptureActivity.tengineID = TengineID.TIDCARD2;
        CaptureActivity.ShowCopyRightTxt = "由图睿信息提供技术支持";
        Intent it = new Intent(this, CaptureActivity.class);
        // The engine instance travels to the capture screen in the Intent, and type doubles as the
        // request code.
        it.putExtra("engine", engineDemo);
        startActivityForResult(it, type);  //一定要用这个startActivityForResult
    }

    /**
     * Shows the captured bitmap and turns it into an upload bean for slot 0 or 1. A null bitmap
     * only shows a toast and leaves the slot as it was.
     */
    private void setTakeImg(int type, Bitmap photo)
    {
        if (photo == null)
        {
            ToastUitl.showShort("获取照片失败");
            return;
        }
        else
        {
            if (type == IDCARD_Z)
            {
                ImageLoaderUtils.display(iv_add_idcard_z, photo);
                rlAddZ.setVisibility(View.GONE);
            }
            else if (type == IDCARD_F)
            {
                ImageLoaderUtils.display(iv_add_idcard_f, photo);
                rlAddF.setVisibility(View.GONE);
            }
            // The preview is shown before saving. If saving or compressing throws, the image stays
            // visible while the slot keeps its earlier value, which may be null.
            try
            {
                // For example, type 1011 gives idcard1011.png under Config.PIC_PATH, so each side
                // overwrites its own earlier file.
                String FilePath = Config.PIC_PATH + "idcard" + type + ".png";
                File file = BitmapUtils.saveBitmap(FilePath, photo);
                // The compressed copy goes into the zipPic directory, and that copy is the file
                // whose path is given for upload.
                File files = new Compressor(this).setDestinationDirectoryPath(CommonsUtils.getFilePath(getApplicationContext(), "zipPic")).compressToFile(file);
                UpToOSSBean mIdcarChinaZFileToOOS = new UpToOSSBean();
                mIdcarChinaZFileToOOS.setPath(files.getAbsolutePath());
                // Type 0 with a local path marks a bean that still needs uploading, unlike the
                // restored beans, which carry only an OSS path.
                mIdcarChinaZFileToOOS.setType(0);
                if (type == IDCARD_Z)
                    photos[0] = mIdcarChinaZFileToOOS;
                else
                    photos[1] = mIdcarChinaZFileToOOS;
            } catch (Exception e)
            {
                e.printStackTrace();
                ToastUitl.showShort("获取照片失败");
            }
        }
    }

    /**
     * Opens a single-choice album picker that also offers the camera. On a result it stores a bean
     * in the slot that matches the view's id and shows the decoded image; cancelling changes
     * nothing.
     */
    private void selectPhoto(View view)
    {
        Album.image(this)
             .singleChoice()
             .camera(true)
             .afterFilterVisibility(true)
             .onResult(new com.yanzhenjie.album.Action<ArrayList<AlbumFile>>()
             {
                 @Override
                 public void onAction(@NonNull ArrayList<AlbumFile> result)
                 {
                     // With singleChoice only index 0 is read. decodeFile loads the full image for
                     // the preview and returns null if the file cannot be decoded.
                     Bitmap bitmap = BitmapFactory.decodeFile(result.get(0).getPath());
                     UpToOSSBean mUpToOSSBean = new UpToOSSBean();
                     mUpToOSSBean.setType(0);
                     mUpToOSSBean.setPath(result.get(0).getPath());
                     // view is the ImageView passed from onClick, and its id picks the slot: 2
                     // licence, 3 logo, 4 pesticide permit, 5 other.
                     switch (view.getId())
                     {
                         //公司LOGO
                         case R.id.rl_company_logo:
                         case R.id.iv_company_logo:
                             photos[3] = mUpToOSSBean;
                             rl_company_logo.setVisibility(View.GONE);
                             ImageLoaderUtils.display(iv_company_logo, bitmap);

                             break;
                         //销售农药经营许可证
                         case R.id.rl_pesticide_photo:
                         case R.id.iv_pesticide_photo:
                             photos[4] = mUpToOSSBean;
                             rl_pesticide_photo.setVisibility(View.GONE);
                             ImageLoaderUtils.display(iv_pesticide_photo, bitmap);

                             break;

                         //其他
                         case R.id.rl_othder_photo:
                         case R.id.iv_other_photo:
                             photos[5] = mUpToOSSBean;
                             rl_othder_photo.setVisibility(View.GONE);
                             ImageLoaderUtils.display(iv_other_photo, bitmap);

                             break;

                         case R.id.iv_select_liscense://厂商营业执照
                         case R.id.rl_select_liscense:
                             photos[2] = mUpToOSSBean;
                             rl_select_liscense.setVisibility(View.GONE);
                             ImageLoaderUtils.display(iv_select_liscense, bitmap);

                             break;
                         default:
                             break;
                     }


                 }
             })
             .onCancel(new com.yanzhenjie.album.Action<String>()
             {
                 @Override
                 public void onAction(@NonNull String result)
                 {
                 }
             })
             .start();
    }

    /**
     * Six upload slots shared by the restore, capture, picker and Next code. onUpToOss relies on
     * the index order: 0 ID front, 1 ID back, 2 licence, 3 logo, 4 pesticide permit, 5 other.
     */
    UpToOSSBean[] photos = new UpToOSSBean[6];

    /**
     * Builds the registration by position from the uploaded list, so urls must keep the order of
     * the list given to submitToOSS. The other photo is set only when a sixth item exists.
     */
    @Override
    public void onUpToOss(List<UpToOSSBean> urls)
    {
        registerQyxx mRegisterQyxx = new registerQyxx();
        mRegisterQyxx.setQyid(commitId);
        mRegisterQyxx.setIdcard_front(urls.get(0).getOssPath());
        mRegisterQyxx.setIdcard_reverse(urls.get(1).getOssPath());
        mRegisterQyxx.setBusiness_license(urls.get(2).getOssPath());
        mRegisterQyxx.setLogo(urls.get(3).getOssPath());
        mRegisterQyxx.setPesticide_management(urls.get(4).getOssPath());
        if (urls.size() >= 6)
        {
            mRegisterQyxx.setOtherphone(urls.get(5).getOssPath());
        }
        // Name and number come from the displayed text, whether it was set by OCR or restored from
        // the server.
        mRegisterQyxx.setIdcard_name(tv_user_name.getText().toString());
        mRegisterQyxx.setIdcard_num(tv_id_card.getText().toString());


        // The request body is the bean serialized to JSON. The loading dialog opens on subscribe
        // and closes in doFinally, as in the initial query.
        getAppComponent().repositoryManager().obtainRetrofitService(PesticideApiService.class).registerQyxx("registerQyxx", GsonUtils.toJson(mRegisterQyxx))
             .compose(RxScheduler.<GetRegisterQyxxResponse>Obs_io_main())
             .doOnSubscribe(new Consumer<Disposable>()
             {
                 @Override
                 public void accept(Disposable disposable) throws Exception
                 {
                     showLoading("提交中");
                 }
             })
             .doFinally(new Action()
             {
                 @Override
                 public void run() throws Exception
                 {
                     stopLoading();
                 }
             })
             .subscribe(new ErrorHandleSubscriber<GetRegisterQyxxResponse>(getAppComponent().rxErrorHandler())
             {
                 @Override
                 public void onNext(GetRegisterQyxxResponse getRegisterQyxxResponse)
                 {
                     // Only success moves on to the next step. Any other messageid leaves the user
                     // on this page with the server's message.
                     if (getRegisterQyxxResponse.messageid.equals("0"))
                     {
                         startActivity(SettleIn3Activity.class);
                     } else {
                         ToastUtils.showShort(getRegisterQyxxResponse.message);
                     }
                 }
             });


    }

    // 弹出提示选择对话框
    private void showReturnDialog()
    {
        // Cancel does nothing. The positive button finishes this activity, which returns the user
        // to the previous step.
        new CircleDialog.Builder()
             .setText("是否返回上一步")
             .configDialog(new ConfigDialog()
             {
                 @Override
                 public void onConfig(DialogParams params)
                 {
                     // The corner radius of 24 mm units is converted to pixels for the current
                     // screen, and the width is given as the ratio 0.8.
                     params.radius = AutoSizeUtils.mm2px(SettleIn2Activity.this.context, 24);
                     params.width = 0.8f;

                 }
             })
             .configText(new ConfigText()
             {
                 @Override
                 public void onConfig(TextParams params)
                 {
                     // Colours are ARGB ints with full alpha.
                     params.textColor = 0xff333333;
                     params.padding = new int[]{0, 30, 0, 30};
                     params.gravity = Gravity.CENTER;
                 }
             })
             .configNegative(new ConfigButton()
             {
                 @Override
                 public void onConfig(ButtonParams params)
                 {
                     params.topMargin = 14;
                     params.textSize = 14;
                     params.textColor = 0xff999999;
                 }
             })
             .configPositive(new ConfigButton()
             {
                 @Override
                 public void onConfig(ButtonParams params)
                 {
                     params.topMargin = 14;
                     params.textSize = 14;
                     params.textColor = 0xff35cb61;
                 }
             })
             .setNegative("取消", v ->
             {
             })
             .setPositive("上一步", v ->
             {
                 finish();
             })
             .show(getSupportFragmentManager());
    }

    /**
     * 返回资源layout
     */
    @Override
    public int getLayoutId()
    {
        // Layout that holds every view bound above.
        return R.layout.activity_settle_in2;
    }
}
