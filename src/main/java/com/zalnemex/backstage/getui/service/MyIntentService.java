/*
 * Handles callbacks from the Getui push SDK. Each transmitted message is acknowledged through
 * PushManager, its JSON payload is parsed into GetuiBean, and the numeric code inside picks the
 * MyNotification to build. The client id is forwarded to MyApplication as an Android Message.
 * Command results are split by action into a tag-setting handler and a feedback handler, and both
 * only log. No state is kept between callbacks.
 */
package com.zalnemex.backstage.getui.service;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.zalnemex.backstage.getui.bean.GetuiBean;
import com.zalnemex.backstage.getui.notification.MyNotification;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.utils.LogUtil;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class MyIntentService extends GTIntentService {

    /**
     * Android creates the service itself, so a public no-argument constructor is needed; it only
     * logs.
     */
    public MyIntentService(){
        LogUtil.d("MyIntentService");
    }
	@Override
	public void onReceiveServicePid(Context context, int pid) {
        LogUtil.d("onReceiveServicePid -> " + pid);
	}

    /**
     * 接收透传消息, 按消息码弹出对应通知
     * @param context
     * @param msg
     */
	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The feedback call above runs before the payload is read, so the acknowledgement goes out
        // even for a null payload or an unmatched code; a false result is only logged.
        LogUtil.d("call sendFeedbackMessage = " + (result ? "success" : "failed"));

        LogUtil.d("onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);

        if (payload == null) {
            LogUtil.e("receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset and then mapped by Gson onto
            // GetuiBean, whose b object holds every field used below.
            String data = new String(payload);
            LogUtil.d("receiver payload = " + data);
            GetuiBean getuiBean = new Gson().fromJson(data, GetuiBean.class);
            // A null bean or a missing b object returns here, with no notification and no closing
            // log line.
            if (getuiBean == null || getuiBean.getB() == null) {
                return;
            }
            int code = getuiBean.getB().getC();
            int orderId = getuiBean.getB().getId();//工单id
            int gid = getuiBean.getB().getGid();//工单类别
            int oid = getuiBean.getB().getOid();//工单对象
            String content;
            // A null or empty t becomes an empty string, so MyNotification receives non-null
            // content.
            if (TextUtils.isEmpty(getuiBean.getB().getT())) {
                content = "";
            } else {
                content = getuiBean.getB().getT();
            }
            LogUtil.d("code==" + code);
            // The ranges are half-open and are tested in order. For example, code 20150 satisfies
            // 20100 <= 20150 < 20200 and builds the 网络报修 notification with the order id, category
            // and object. The upgrade range uses the shorter constructor with no order fields.
            // Codes in the gaps, such as 20300–20399, or anything from 20600 up other than exactly
            // 20800, match no branch.
            if (code >= 10000 && code < 10100) {
                new MyNotification(context, code, "应用升级", content);
                return;
            } else if (code >= 20100 && code < 20200) {
                //报修报事
                new MyNotification(context, code, orderId, gid, oid, "网络报修", content);
                return;
            } else if (code >= 20200 && code < 20300) {
                //服务监管
                new MyNotification(context, code, orderId, gid, oid, "服务监管", content);
                return;
            } else if (code >= 20400 && code < 20500) {
                //公寓巡检
                new MyNotification(context, code, orderId, gid, oid, "公寓巡检", content);
                return;
            } else if (code >= 20500 && code < 20600) {
                //食堂巡检
                new MyNotification(context, code, orderId, gid, oid, "食堂巡检", content);
                return;
            } else if (code == 20800) {
                // 物资管理
                new MyNotification(context, code, orderId, gid, oid, "物资管理", content);
                return;
            }
        }
        // This line is reached only for a null payload or an unmatched code, because every
        // notification branch returns first.
        LogUtil.d("-------------------结束------------------------");
	}

	@Override
	public void onReceiveClientId(Context context, String clientid) {
        // The id is forwarded on each delivery, including when the SDK reports the same id again.
        LogUtil.e("onReceiveClientId -> " + "clientid = " + clientid);
        //把 clientid 发送给 MyApplication
        sendMessage(clientid, 1);
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
        LogUtil.d("onReceiveOnlineState -> " + (online ? "online" : "offline"));
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtil.d("onReceiveCommandResult -> " + cmdMessage);

		// Each action is cast to its SDK subclass before handling. Any other action is only logged
		// above.
		int action = cmdMessage.getAction();

		// 10009: 设置标签结果, 10006: 第三方回执结果
		if (action == 10009) {
			setTagResult((SetTagCmdMessage) cmdMessage);
		} else if ((action == 10006)) {
			feedbackResult((FeedbackCmdMessage) cmdMessage);
		}
	}

	private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
		String sn = setTagCmdMsg.getSn();
		String code = setTagCmdMsg.getCode();

		// This default covers every code without a case, so an unlisted code logs the same text as
		// 20005.
		String text = "设置标签失败, 未知异常";
		switch (Integer.valueOf(code)) {
		case 0:
			text = "设置标签成功";
			break;

		case 20001:
			text = "设置标签失败, tag数量过大, 最大不能超过200个";
			break;

		case 20002:
			text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
			break;

		case 20003:
			text = "设置标签失败, 标签重复";
			break;

		case 20004:
			text = "设置标签失败, 服务未初始化成功";
			break;

		case 20005:
			text = "设置标签失败, 未知异常";
			break;

		case 20006:
			text = "设置标签失败, tag 为空";
			break;

		case 20008:
			text = "还未登陆成功";
			break;

		case 20009:
			text = "该应用已经在黑名单中,请联系售后支持!";
			break;

		case 20010:
			text = "已存 tag 超过限制";
			break;

		default:
			break;
		}

        LogUtil.d("settag result sn = " + sn + ", code = " + code + ", text = " + text);
	}

	private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
		String appId = feedbackCmdMsg.getAppid();
		String taskId = feedbackCmdMsg.getTaskId();
		String actionId = feedbackCmdMsg.getActionId();
		String result = feedbackCmdMsg.getResult();
		long timestamp = feedbackCmdMsg.getTimeStamp();
		String cid = feedbackCmdMsg.getClientId();

        LogUtil.d("onReceiveCommandResult -> " + "appId = " + appId + "\ntaskId = " + taskId + "\nactionId = " + actionId + "\nresult = "
                + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
	}

    /**
     * Message.obtain takes an instance from the global pool. The id string travels in obj, and the
     * caller's what value marks the kind. The message goes to MyApplication's static sendMessage.
     */
    private void sendMessage(String data, int what) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;
        MyApplication.sendMessage(msg);
    }
}
