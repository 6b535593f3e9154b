/*
 * Models a pickup person's profile and courier application; parse builds it from backend JSON and
 * DataHelper stores and loads it. The string constants are the codes that status and is_apply
 * take. Each boolean query compares one field with constant.equals(field), so a null field yields
 * false instead of throwing. status starts at "-1", which matches no constant, so every status
 * query on a freshly constructed object returns false until a real code is set.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.mycourier.module.common.model.BaseEntity;
import com.zalnemex.backstage.net.HttpResult;

import java.io.Serializable;

public class BringManInfo extends BaseEntity implements Serializable{
	/**
	 * Java serialization rejects a stream whose UID differs, so changing this value breaks reading
	 * instances serialized before the change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 0:未申请 1:已申请
	 */
	public static final String HAS_NO_REQUESTED_FOR_AUDITING = "0";
	public static final String HAS_REQUESTED_FOR_AUDITING = "1";

	/**
	 * 0 审核中,1 审核通过,2 审核不通过,3 已取消
	 */
	public static final String COURIER_IDENTIFY_AUDITING = "0";
	public static final String COURIER_IDENTIFY_AUDIT_PASS = "1";
	public static final String COURIER_IDENTIFY_AUDIT_NOT_PASS = "2";
	public static final String COURIER_IDENTIFY_CANCELED = "3";

	
	/**
	 * Holds HAS_NO_REQUESTED_FOR_AUDITING or HAS_REQUESTED_FOR_AUDITING and is read only by
	 * isApplaied; it is separate from status.
	 */
	public String is_apply;
	/**
	 * id
	 */
	public String id;
	/**
	 * uid
	 */
	public String uid;
	/**
	 *姓名
	 */
	public String name;
	/**
	 *昵称
	 */
	public String nick;


	/**
	 * Replaces a null nick with "" and stores it back, so from the first call on the field itself
	 * is non-null.
	 */
	public String getNick() {
		if(nick == null) {
			nick = "";
		}
		return nick;
	}

	/**
	 * 身份
	 */
	public String idcard;
	/**
	 * 区域
	 */
	public String area;
	/**
	 * 联系人姓名
	 */
	public String liaisons_name;
	/**
	 * 联系人电话
	 */
	public String liaisons_phone;
	/**
	 * 个人照片链接
	 */
	public String picture_url;
	/**
	 * 身份证正面链接
	 */
	public String idpositive_url;
	/**
	 * 身份证反面链接
	 */
	public String idnegative_url;
	/**
	 * 状态 0 审核中,1 审核通过,2 审核不通过,3 已取消
	 */
	public String status ="-1";
	/**
	 * 未通过原因
	 */
	public String reason;
	
	/**
	 * 完成单量
	 */
	public String finished_count;
	
	/**
	 * 等级
	 */
	public String grade;
	
	/**
	 * 头像路径
	 */
	public String avatar;

	/**
	 * 电话号码
	 */
	public String phone;
	
	/**
	 * 评价得分
	 */
	public String evaluate_score;
	
	/**
	 * 携带单量
	 */
	public String carrying_count;

	public boolean hasRequestForBeingCourier(){
		return HAS_REQUESTED_FOR_AUDITING.equals(status);
	}

	/**
	 * 是否已经在黑名单中
	 */
	public boolean isInBlackList(){
		return COURIER_IDENTIFY_CANCELED.equals(status);
	}

	/**
	 * 是否收到请求但仍在审核中（等待审核）
	 */
	public boolean isInAuditingStatus(){
		return COURIER_IDENTIFY_AUDITING.equals(status);
	}

	/**
	 * 是否审核未通过
	 */
	public boolean isAuditNotPass(){
		return  COURIER_IDENTIFY_AUDIT_NOT_PASS.equals(status);
	}

	/**
	 * 是否在审核通过状态
	 */
	public boolean isAuditPass(){
		return COURIER_IDENTIFY_AUDIT_PASS.equals(status);
	}

	public boolean isApplaied(){
		return HAS_REQUESTED_FOR_AUDITING.equals(is_apply);
	}

	/**
	 * 解析后端返回的 取货人信息 数据。
	 * 
	 * @param result
	 *            解析字符串。
	 * @return 表示 取货人信息 对象，解析失败时为 null。
	 */
	public static HttpResult<BringManInfo> parse(String result) {
		// Stays null when Gson throws, because the catch swallows every exception; callers must
		// null-check the result rather than catch anything.
		HttpResult<BringManInfo> rs = null;
		try {
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the generic argument at runtime, so the
			// payload is built as a BringManInfo and not a generic map.
			rs = gson.fromJson(result,
					new TypeToken<HttpResult<BringManInfo>>() {
					}.getType());
		} catch (Exception e) {
		}
		return rs;
	}

	@Override
	public String toString() {
		return "BringManInfo [is_apply=" + is_apply + ", id=" + id + ", uid="
				+ uid + ", name=" + name + ", nick=" + nick + ", idcard="
				+ idcard + ", area=" + area + ", liaisons_name="
				+ liaisons_name + ", liaisons_phone=" + liaisons_phone
				+ ", picture_url=" + picture_url + ", idpositive_url="
				+ idpositive_url + ", idnegative_url=" + idnegative_url
				+ ", status=" + status + ", reason=" + reason + ", avatar="
				+ avatar + ", finished_count=" + finished_count + ", grade="
				+ grade + ", phone=" + phone + ", evaluate_score="
				+ evaluate_score + ", carrying_count=" + carrying_count + "]";
	}

}
