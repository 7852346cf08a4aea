/*
 * Shows the members of one group, whose id arrives in the "id" intent extra, as a list of avatar
 * and nickname rows. Loading is a chain of three asynchronous IM SDK calls started from onCreate:
 * group details, then the member list, then user profiles for every member account. Each step
 * starts only from the success callback of the one before it. At the end of the chain the profiles
 * replace the adapter's data, and an error at any step is passed up to the callback given to
 * getGroupChatInfo, which onCreate turns into a toast.
 */
package com.newland.yirongshe.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.qcloud.uikit.business.chat.group.model.GroupChatInfo;
import com.tencent.qcloud.uikit.business.chat.group.model.GroupChatManager;
import com.tencent.qcloud.uikit.business.chat.group.model.GroupMemberInfo;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.operation.message.UIKitRequest;
import com.tencent.qcloud.uikit.operation.message.UIKitRequestDispatcher;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberActivity extends Activity {
    String groupId;
    String type;
    private Context context;
    private TextView title_name;
    private ImageView back;
    /**
     * Rows are bound from TIMUserProfile objects, so the member list has to be turned into
     * profiles before anything shows.
     */
    BaseQuickAdapter<TIMUserProfile, BaseViewHolder> mAdapter;
    private final int MEM_REQ = 100;
    private final int CHOOSE_MEM_CODE = 200;

    private int memIndex;
    /**
     * Starts empty so the adapter can be built before any data arrives; getGroupChatInfo later
     * replaces this reference with the SDK's result list.
     */
    private List<TIMUserProfile> userProfileList = new ArrayList<>();
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.5f)
                .init();
        setContentView(R.layout.activity_group_member);
        this.context = this;
        // The group id that every remote call below uses; it is null if the extra is missing.
        groupId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("群成员");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Each row shows the profile's face URL as a rounded avatar and its nickname as the name.
        mAdapter = new BaseQuickAdapter<TIMUserProfile, BaseViewHolder>(R.layout.item_profile_member_summary,userProfileList) {

            @Override
            protected void convert(BaseViewHolder helper, TIMUserProfile item) {

                ImageView avatar = helper.getView(R.id.avatar);
                ImageLoaderUtils.displayRound(context,avatar,item.getFaceUrl());
                helper.setText(R.id.name,item.getNickName());
            }

        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The success callback is empty. The members appear only through mAdapter.setNewData inside
        // the chain, and failures are shown as a toast.
        getGroupChatInfo(groupId, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Toast.makeText(context, "加载群成员失败: " + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs the whole load for one group id. callBack.onSuccess receives the converted
     * GroupChatInfo only after the profiles are on screen, and callBack.onError receives the
     * module, code and message of whichever step failed first.
     */
    public void getGroupChatInfo(final String peer, final IUIKitCallBack callBack) {
        getGroupRemote(peer, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The cast works because getGroupRemote passes a TIMGroupDetailInfo to onSuccess.
                final GroupChatInfo chatInfo = GroupChatManager.TIMGroupDetailInfo2GroupChatInfo((TIMGroupDetailInfo) data);
                // Asks the UIKit session model, through the request dispatcher, for the "get_top"
                // state of this peer.
                UIKitRequest uiKitRequest = new UIKitRequest();
                uiKitRequest.setAction("get_top");
                uiKitRequest.setRequest(peer);
                uiKitRequest.setModel("model_session");
                Object topOb = UIKitRequestDispatcher.getInstance().dispatchRequest(uiKitRequest);
                // When the dispatcher returns null the chain stops here, so the member list is
                // never loaded and neither callback fires.
                if (topOb == null) {
                    return;
                }
                // The result must be a Boolean or the cast throws; the flag is only carried on
                // chatInfo, which reaches the caller's onSuccess.
                chatInfo.setTopChat((Boolean) topOb);
                if (chatInfo != null) {
                    loadGroupMembersRemote(peer, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            List<GroupMemberInfo> groupMemberInfoList = (List<GroupMemberInfo>) data;

                            loadGroupMembersFaceRemote(groupMemberInfoList, new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {

                                    // After this assignment the field and the adapter's data refer
                                    // to the same list returned by the SDK.
                                    userProfileList = (List<TIMUserProfile>) data ;

                                    mAdapter.setNewData(userProfileList);
                                    callBack.onSuccess(chatInfo);
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    callBack.onError(module, errCode, errMsg);
                                }
                            });



                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            callBack.onError(module, errCode, errMsg);
                        }
                    });

                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callBack.onError(module, errCode, errMsg);
            }
        });
    }

    /**
     * Wraps the single id in a one-element list for the batch API and hands the first result on as
     * a TIMGroupDetailInfo.
     */
    public void getGroupRemote(final String groupId, final IUIKitCallBack callBack){
        List<String> groupList = new ArrayList<>();
        groupList.add(groupId);
        TIMGroupManagerExt.getInstance().getGroupInfo(groupList, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError("devlog", code, desc);
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                // With an empty result list neither onSuccess nor onError is called, so the caller
                // waits without a reply.
                if(timGroupDetailInfoResults.size() > 0){
                    TIMGroupDetailInfo groupDetailInfo = timGroupDetailInfoResults.get(0);
                    callBack.onSuccess(groupDetailInfo);
                }
            }
        });
    }
    /**
     * Converts every SDK member record to a GroupMemberInfo in the same order; an empty group
     * gives an empty list on success.
     */
    public void loadGroupMembersRemote(String groupId, final IUIKitCallBack callBack){

        TIMGroupManagerExt.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError("devlog", code, desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                List<GroupMemberInfo> groupMemberList = new ArrayList<>();
                for(int i = 0; i < timGroupMemberInfos.size(); i++){
                    groupMemberList.add(GroupChatManager.TIMGroupMember2GroupMember(timGroupMemberInfos.get(i)));
                }
                callBack.onSuccess(groupMemberList);
            }
        });
    }

    /**
     * Collects each member's account id in member order and requests all profiles in one batch
     * with the force flag set.
     */
    public void loadGroupMembersFaceRemote(List<GroupMemberInfo> groupMemberInfoList, IUIKitCallBack callBack){
        boolean force = true;
        List<String> users = new ArrayList<>();
        for(GroupMemberInfo info : groupMemberInfoList){
            users.add(info.getAccount());
        }
        TIMFriendshipManager.getInstance().getUsersProfile(users, force, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                // Failures are logged before being forwarded, with "devlog" as the module name
                // just as in the other two steps.
                Log.e("devlog", "getUsersProfile failed: " + code +
                        " " + desc);
                callBack.onError("devlog", code, desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> results) {
                Log.e("devlog", "getUsersProfile succ");
                callBack.onSuccess(results);
            }
        });
    }
}
