/*
 * Lets the logged-in user post a question with a title, body, category tag and up to three
 * pictures or videos. Text watchers copy the two fields into title and content, the tag layout
 * sets type, and the album picker fills currentFile and the thumbnail grid. On submit, a question
 * with no media is posted at once. With media, the files go to OSSUtils first, and onUpToOss,
 * called back with the stored paths, posts the question with those paths as JSON. saveQuiz sends
 * the request, shows a loading dialog while it runs, and closes the page on success.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.OSSUtils;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.ExpertAnswerBean;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 功能:发布提问页面
 **/
public class PublishQuizActivity extends BaseActivity implements OSSUtils.OnUpToOSSListener {

    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.search_page_flowlayout)
    TagFlowLayout search_page_flowlayout;
    @BindView(R.id.edt_title)
    EditText edt_title;//标题
    @BindView(R.id.edt_content)
    EditText edt_content;//正文
    /**
     * Replaced by loadAdpater after each pick, so it is whichever adapter was last set on
     * gridView.
     */
    GridAdapter gridAdapter;
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Backing list of the grid: the picked files followed by addFileBtn as the add tile.
     * GridAdapter holds this same list, not a copy, and may drop its last entry.
     */
    List<AlbumFile> albumFiles = new ArrayList<>();
    /**
     * Placeholder tile whose path is set to "#" in initView; GridAdapter.getView draws it as the
     * camera tile.
     */
    AlbumFile addFileBtn = new AlbumFile();
    OSSUtils mOSSUtils;
    private TagAdapter<String> adapter;
    /**
     * Question category sent as quiz_type: the tag position plus one, as a string. It stays "1"
     * until a tag is chosen.
     */
    private String type = "1";
    /**
     * Both title and content stay null until the matching EditText first changes, and submit
     * treats null the same as empty.
     */
    private String title;//标题
    private String content;//正文

    /**
     * Files returned by the last picker run. They are fed back as the picker's checked list and
     * read by submit to build the upload list.
     */
    private ArrayList<AlbumFile> currentFile = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_quiz;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Nothing is sent while either field is null or empty. Otherwise media is uploaded first and
     * the post finishes in onUpToOss, or, with no media, the question is posted straight away.
     */
    private void submit() {
        if (title == null || title.equals("")) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content == null || content.equals("")) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<UpToOSSBean> list = new ArrayList<>();
        if (currentFile.size() > 0) {
            // The loop variable hides the currentFile field; inside the loop it is one picked
            // file.
            for (AlbumFile currentFile : currentFile) {
                UpToOSSBean upToOSSBean = new UpToOSSBean();
                upToOSSBean.setPath(currentFile.getPath());
                // 图片为0，其他(视频)为1
                upToOSSBean.setType(currentFile.getMediaType() == 1 ? 0 : 1);
                list.add(upToOSSBean);
            }
            if (list.size() >= 0) {
                // The question is posted later, from onUpToOss, with the stored paths.
                mOSSUtils.submitToOSS(list);
            }
        } else {
            // With no media, the list parameter is null.
            saveQuiz(title, content, null, type);
        }

    }

    /**
     * Clears the grid list, refills it with the new picks plus the add tile at the end, and sets a
     * fresh adapter. For example, two picks give three tiles, while three picks give four, which
     * GridAdapter trims to three.
     */
    private void loadAdpater(ArrayList<AlbumFile> albumFiles) {
        if (this.albumFiles != null && this.albumFiles.size() > 0) {
            this.albumFiles.clear();
        }
        this.albumFiles.addAll(albumFiles);
        this.albumFiles.add(addFileBtn);
        gridAdapter = new GridAdapter(this.albumFiles);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * Called back by OSSUtils after upload. Each bean becomes a Resource holding its type as a
     * string ("0" or "1", as set in submit) and its OSS path. The list is serialised with Gson
     * into a JSON array of objects with type and url fields, then posted with the current title,
     * content and type.
     */
    @Override
    public void onUpToOss(List<UpToOSSBean> mList) {
        List<Resource> listtype = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            Resource re = new Resource(mList.get(i).getType() + "", mList.get(i).getOssPath());
            listtype.add(re);

        }

        Gson gson = new Gson();

        String jsonString = gson.toJson(listtype);
        saveQuiz(title, content, jsonString, type);
    }

    /**
     * Shape of one media entry in the posted list JSON; Gson writes its fields type and url.
     */
    private class Resource {
        public String type;
        public String url;

        public Resource(String type, String url) {
            this.type = type;
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


    }

    /**
     * Sets up the status bar, the OSS uploader and submit button, the two text watchers, the media
     * grid with its picker, and the category tags. mHeadRightText comes from BaseActivity.
     */
    @Override
    protected void initView() {
        //逃逸状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.5f)
                .init();
        mOSSUtils = new OSSUtils(this);
        // Upload results come back to this activity through onUpToOss.
        mOSSUtils.setOnUpToOSSListener(this);
        mHeadRightText.setText("发布问题");
        mHeadRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        //标题EditText
        edt_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The title is trimmed, so a title of only spaces counts as empty in submit.
                PublishQuizActivity.this.title = editable.toString().trim();
            }
        });
        //正文EditText
        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The body is stored exactly as typed, without trimming.
                PublishQuizActivity.this.content = editable.toString();
            }
        });
        addFileBtn.setPath("#");
        // Screen width divided by dpi gives whole inches, one column per inch with a floor of
        // three. For example, 1080 px at 480 dpi gives 2, which is raised to 3, and 1440 px at 320
        // dpi gives 4.
        int columnCount = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        columnCount = columnCount < 3 ? 3 : columnCount;
        gridView.setNumColumns(columnCount);

        Album.galleryAlbum(this);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AlbumFile currentFile = (AlbumFile) adapterView.getItemAtPosition(i);
                // Any tile, not only the add tile, opens the picker. selectCount(3) caps picks at
                // three, and checkedList passes the previous picks so they start checked.
                Album.album(PublishQuizActivity.this) // Image and video mix options.

                        .multipleChoice()
                        .columnCount(3)
                        .selectCount(3)
                        .camera(true)
                        .cameraVideoQuality(1)
                        .checkedList(PublishQuizActivity.this.currentFile)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {

                                // The result replaces the previous selection rather than adding to
                                // it.
                                PublishQuizActivity.this.currentFile = result;
                                loadAdpater(result);
                                // loadAdpater has just set a new adapter, so this notify goes to
                                // that fresh adapter.
                                gridAdapter.notifyDataSetChanged();
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {

                            }
                        })
                        .start();

            }

        });

        // The grid starts with the add tile alone, so it shows one tile before any pick.
        albumFiles.add(addFileBtn);
        gridAdapter = new GridAdapter(albumFiles);
        gridView.setAdapter(gridAdapter);

        final LayoutInflater mInflater = LayoutInflater.from(this);
        final List<String> mVals = new ArrayList<>();
        mVals.add("求诊断");
        mVals.add("求科普");
        mVals.add("其他");
        // Three fixed categories; positions 0, 1 and 2 become type "1", "2" and "3".
        adapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.type_page_flowlayout_tv,
                        search_page_flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        search_page_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    // Each selected position plus one is written to type, so with several
                    // selected, the last one the iterator yields wins. An empty set leaves type as
                    // it was. For example, choosing 其他 at position 2 sets "3".
                    type = iterator.next() + 1 + "";
                }
            }
        });
        search_page_flowlayout.setAdapter(adapter);

    }

    /**
     * Builds a JSON body from the user id, title, content, media list JSON (null when there is no
     * media) and type, and posts it through ServerApiService.saveQuiz.
     */
    private void saveQuiz(String quiz_title, String quiz_content, String list, String quiz_type) {
        Map map = new HashMap<String, String>();
        map.put("userid", getLoginData().getUserid());
        map.put("quiz_title", quiz_title);//帖子标题  String
        map.put("quiz_content", quiz_content);//帖子正文  String
        // The list value is already a JSON string, so Gson writes it as an escaped string inside
        // this body, not as a nested array.
        map.put("list", list);
        map.put("quiz_type", quiz_type);//帖子类型  String
        String json = GsonUtils.toJson(map);
        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .saveQuiz(json)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens on subscribe and is closed in doOnTerminate,
                        // which runs on both completion and error.
                        showLoading("提交中");
                    }
                })
                .doOnTerminate(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ExpertAnswerBean>(getAppComponent().rxErrorHandler()) {
                    // Request errors go to the app's rxErrorHandler rather than onNext.
                    @Override
                    public void onNext(ExpertAnswerBean expertAnswerBean) {
                        // On success the page closes and the server message is shown. On failure
                        // only the message is shown and the form stays filled for another try.
                        if (expertAnswerBean.success) {
                            PublishQuizActivity.this.finish();
                            ToastUtils.showShort(expertAnswerBean.message);
                        } else {
                            ToastUtils.showShort(expertAnswerBean.message);
                        }
                    }
                });
    }

    /**
     * Grid adapter over the shared albumFiles list. An entry whose path is "#" is drawn as the add
     * tile, and every other entry as a thumbnail.
     */
    private class GridAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<AlbumFile> listUrls;//用于存放选中的图片和视频文件，通过传递进来

        public GridAdapter(List<AlbumFile> listUrls) {
            this.listUrls = listUrls;
            // Four entries means three picks plus the add tile. Dropping the last entry removes
            // the add tile once the three-item cap is reached, and this edits the caller's list
            // itself.
            if (listUrls.size() == 4) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(PublishQuizActivity.this);
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public AlbumFile getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Row views are reused through the ViewHolder kept in each view's tag.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.content = (ImageView) convertView.findViewById(R.id.content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position).getPath();
            // The "#" path set on addFileBtn marks the add tile.
            if (path.equals("#")) {
                holder.image.setVisibility(View.VISIBLE);
                holder.image.setImageResource(R.drawable.ic_camera_add);
                holder.content.setBackgroundColor(Color.parseColor("#EAEAEA"));
            } else {
                // 视频显示播放图标
                if (listUrls.get(position).getMediaType() == 2) {
                    holder.image.setVisibility(View.VISIBLE);
                    holder.image.setImageResource(R.drawable.ic_video_play);
                } else {
                    // The overlay is hidden for non-video picks, so a recycled view does not keep
                    // the camera or play icon.
                    holder.image.setVisibility(View.GONE);
                }
                //显示图片的配置
                ImageLoaderUtils.display(PublishQuizActivity.this, holder.content, path);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
            ImageView content;
        }
    }
}
