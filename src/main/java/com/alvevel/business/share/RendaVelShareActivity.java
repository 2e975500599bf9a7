package com.alvevel.business.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.weldalor.im.chat.Chat;
import cn.weldalor.im.chat.ChatManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.utils.toast.ToastManager;

import app.resources4.StringResources;

/**
 * Shares content into one of the user's chats: lists the conversations ChatManager holds, and sends
 * the content as a share message into the chat of the one picked. The share panel's in-app item
 * opens it by its route with the content under "object".
 */
@Route(path = "/message/activity/rendavel/share")
public class RendaVelShareActivity extends Activity {
    private static final String K_SHARE_CONTENT = "object";
    private static final String STR_SHARE_SUC = "分享成功";
    private static final String STR_SHARE_FAIL = "分享失败";

    public static void open(Activity activity, RendaVelShareContent content) {
        Intent intent = new Intent(activity, RendaVelShareActivity.class);
        intent.putExtra(K_SHARE_CONTENT, content);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RendaVelShareContent content = (RendaVelShareContent) getIntent().getSerializableExtra(K_SHARE_CONTENT);
        ListView listView = new ListView(this);
        setContentView(listView);
        // With no chats, the list's empty view says so.
        TextView empty = new TextView(this);
        empty.setText(StringResources.no_data);
        addContentView(empty, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setEmptyView(empty);
        ShareChatAdapter adapter = new ShareChatAdapter(this, ChatManager.instance().getChatInfos());
        adapter.setOnItemClickListener((chatInfo, multiSelectMode, isChecked) -> {
            Chat chat = ChatManager.instance().getChatWithChatInfo(chatInfo);
            if (chat != null && content != null
                    && chat.sendShareMessage(content.messageType(), content.isPictureUploaded(), content.content(), 0)) {
                ToastManager.showLENGTH_SHORT(STR_SHARE_SUC);
            } else {
                ToastManager.showLENGTH_SHORT(STR_SHARE_FAIL);
            }
            finish();
        });
        listView.setAdapter(adapter);
    }
}
