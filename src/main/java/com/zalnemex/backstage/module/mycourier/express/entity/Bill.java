/*
 * Serializable model of one parcel bill that keeps every scalar as a String and groups related
 * data in inner classes for the batch, courier, express company, charges and extras, plus an
 * AddrInfo from the common model. Each toString prints only the fields that are non-null.
 * ChargeInfo.getReasonInfo turns an hour count into day and hour text.
 */
package com.zalnemex.backstage.module.mycourier.express.entity;

import com.zalnemex.backstage.module.mycourier.module.common.model.AddrInfo;

import java.io.Serializable;

public class Bill implements Serializable {

	/**
	 * Fixed version ID, so serialized Bill data stays readable as long as the class shape stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	// 表示类型
	public String storage_type;
	public String status;
	public String open_code;
	public String id;// id
	public String in_time;// 入柜时间
	public String out_time;// 出柜时间
	public String is_paid;
	public String exp_code;// 单号
	public String proxy_sms;// 代办短信
	public Batchinfo batch_info;// 批信息
	public CourierInfo courier_info;// 快递员信息
	public ExpressInfo express_info;// 快递公司
	public AddrInfo addr_info;// 代收点地址等信息
	public ChargeInfo charge_info;// 收费信息
	public ExtraInfo extra_info;
	
	@Override
	public String toString() {

		// Each non-null field adds "name=value, ". For example, with only id "7" and exp_code "A1"
		// set, the result is "Bill [id=7, exp_code=A1, ]"; addr_info comes last and adds no
		// trailing separator.
		return "Bill ["
				+ (storage_type != null ? "storage_type=" + storage_type + ", "
						: "")
				+ (status != null ? "status=" + status + ", " : "")
				+ (open_code != null ? "open_code=" + open_code + ", " : "")
				+ (id != null ? "id=" + id + ", " : "")
				+ (in_time != null ? "in_time=" + in_time + ", " : "")
				+ (out_time != null ? "out_time=" + out_time + ", " : "")
				+ (exp_code != null ? "exp_code=" + exp_code + ", " : "")
				+ (proxy_sms != null ? "proxy_sms=" + proxy_sms + "," : "")
				+ (batch_info != null ? "batch_info=" + batch_info + ", " : "")
				+ (courier_info != null ? "courier_info=" + courier_info + ", "
						: "")
				+ (express_info != null ? "express_info=" + express_info + ", "
						: "")
				+ (charge_info != null ? "charge_info=" + charge_info + ", "
						: "")
				+ (addr_info != null ? "addr_info=" + addr_info : "") + "]";
	}

	/**
	 * Non-static inner class, so each instance belongs to an enclosing Bill.
	 */
	public class Batchinfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String scan_count;// 已扫描快件数量
		public String seq_no;
		public String exp_count;// 快件总数
		public String id;
		public String batch_date;// 批创建日期

		@Override
		public String toString() {
			// Uses the same null-skipping format as Bill.toString, with batch_date printed last
			// and no separator after it.
			return "Batchinfo ["
					+ (scan_count != null ? "scan_count=" + scan_count + ", "
							: "")
					+ (seq_no != null ? "seq_no=" + seq_no + ", " : "")
					+ (exp_count != null ? "exp_count=" + exp_count + ", " : "")
					+ (id != null ? "id=" + id + ", " : "")
					+ (batch_date != null ? "batch_date=" + batch_date : "")
					+ "]";
		}

	}

	// 快递上下文
	public class ExtraInfo implements Serializable {
		public String share_url;
		// 快递的价格规则
		public String price_rule;
	}

	public class CourierInfo implements Serializable {
		public String avatar;// 快递员头像
		public String phone;// 快递员电话
		public String id;// 快递员id
		public String name;// 快递员姓名
		public String express;
		public String nick;

		@Override
		public String toString() {
			return "CourierInfo ["
					+ (nick != null ? "nick=" + nick + ", " : "")
					+ (name != null ? "name=" + name + ", " : "")
					+ (avatar != null ? "avatar=" + avatar + ", " : "")
					+ (phone != null ? "phone=" + phone + ", " : "")
					+ (id != null ? "id=" + id + ", " : "")
					+ (express != null ? "express=" + express : "") + "]";
		}

	}

	public class ExpressInfo implements Serializable {
		public String create_time;
		public String create_user;
		public String data_total;
		public String display;// 表示是否在app前端可见
		public String address;
		public String name;// 快递公司名称
		public String id;// 快递公司ID
		public String update_time;// 最后更新时间
		public String exp_rule;// 正则
		public String level;
		public String status;
		public String img;// 快递公司log地址
		public String telephone;
		public String update_user;
		public String exp100_code; // 快递100的编码

		@Override
		public String toString() {

			// A null name gives "". Otherwise name and img are joined with no separator, so name
			// "X" with img "u" gives "Xu", and a null img gives "Xnull".
			return name == null ? "" : name + img;
		}
	}

	public class ChargeInfo implements Serializable {
		public String balance;// 快递柜余额
		public String free_deadline;// 快递柜过期时间
		public String settle_amount;// 结算金额
		public String reason;// 超过时间（小时）
		public String title;// 待收费时主标题
		public boolean packup_aviliable;
		public String free_hours_left;// 剩余免费小时数

		// 把超时小时数转成“天/小时”文字
		public String getReasonInfo() {
			String result = "";
			// parseInt throws NumberFormatException if reason is null or not a whole number.
			int reaseInt = Integer.parseInt(reason);
			// Worked cases: "50" gives 2天2小时, "48" gives 2天, and "24" stays 24小时 because only
			// values above 24 are split into days. "0" or a negative value gives "".
			if (reaseInt > 0) {
				if (reaseInt > 24) {
					if (reaseInt % 24 != 0) {
						result = reaseInt / 24 + "天" + reaseInt % 24 + "小时";
					} else {
						result = reaseInt / 24 + "天";
					}
				} else {
					result = reaseInt + "小时";
				}
			}
			return result;
		}

		@Override
		public String toString() {

			return "ChargeInfo ["
					+ (balance != null ? "balance=" + balance + ", " : "")
					+ "packup_aviliable=" + packup_aviliable + ", "
					+ (settle_amount != null ? "settle_amount=" + settle_amount
							+ ", " : "")
					+ (reason != null ? "reason=" + reason + ", " : "")
					+ (title != null ? "title=" + title : "") + "]";
		}

	}
}
