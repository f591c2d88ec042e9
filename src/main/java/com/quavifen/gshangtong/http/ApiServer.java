/*
 * Declares, as a Retrofit service interface, every HTTP call the app makes to its backend:
 * sign-in, SMS, identity, store and staff management, wallet, recharge and withdrawal, shop, cart,
 * orders and addresses. Each method is a POST whose request shape comes from its annotations. Form
 * methods send a HashMap of fields, and multipart methods send a map of RequestBody parts plus
 * file parts. Each method returns an RxJava Observable of BaseResponse wrapping the typed payload,
 * or raw or Object where the caller ignores the data. The Retrofit instance that implements this
 * interface supplies the base URL, the JSON converter and the RxJava call adapter.
 */
package com.quavifen.gshangtong.http;

import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.AddressBean;
import com.quavifen.gshangtong.bean.BankBranchBean;
import com.quavifen.gshangtong.bean.BankList;
import com.quavifen.gshangtong.bean.BannerBean;
import com.quavifen.gshangtong.bean.CartList;
import com.quavifen.gshangtong.bean.ConfirmOrderBean;
import com.quavifen.gshangtong.bean.FWSLimitList;
import com.quavifen.gshangtong.bean.FWSQuta;
import com.quavifen.gshangtong.bean.GDSBean;
import com.quavifen.gshangtong.bean.GoodsBean;
import com.quavifen.gshangtong.bean.GoodsDetailBean;
import com.quavifen.gshangtong.bean.GoodsOrderBean;
import com.quavifen.gshangtong.bean.GoodsOrderDetailBean;
import com.quavifen.gshangtong.bean.GttChange;
import com.quavifen.gshangtong.bean.GttInfo;
import com.quavifen.gshangtong.bean.GttRecordBean;
import com.quavifen.gshangtong.bean.Gw;
import com.quavifen.gshangtong.bean.HelpList;
import com.quavifen.gshangtong.bean.MerchantClassBean;
import com.quavifen.gshangtong.bean.MsgBean;
import com.quavifen.gshangtong.bean.OrderBean;
import com.quavifen.gshangtong.bean.OrderPay;
import com.quavifen.gshangtong.bean.PayInfo;
import com.quavifen.gshangtong.bean.PayQrCode;
import com.quavifen.gshangtong.bean.PayResultInfo;
import com.quavifen.gshangtong.bean.RechargeBean;
import com.quavifen.gshangtong.bean.RechargeList;
import com.quavifen.gshangtong.bean.RechargePayBean;
import com.quavifen.gshangtong.bean.RegionBean;
import com.quavifen.gshangtong.bean.StoreJoinDetailBean;
import com.quavifen.gshangtong.bean.StoreList;
import com.quavifen.gshangtong.bean.StoreUser;
import com.quavifen.gshangtong.bean.TeamBean;
import com.quavifen.gshangtong.bean.UpdateCartBean;
import com.quavifen.gshangtong.bean.UserIdentityBean;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.bean.UserInfoEdit;
import com.quavifen.gshangtong.bean.WithdrawList;
import com.quavifen.gshangtong.bean.YeePayImgBean;
import com.quavifen.gshangtong.bean.diqu;
import com.quavifen.gshangtong.bean.quyu;
import com.quavifen.gshangtong.bean.wodeyeji;
import com.quavifen.gshangtong.bean.yeji;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiServer {

  /**
   * 登录
   */
  @FormUrlEncoded @POST("/Appapi/Member/login") Observable<BaseResponse<UserInfo>> login(@FieldMap HashMap<String, String> params);

  /**
   * 手机号加密
   *
   */
  @FormUrlEncoded @POST("/Appapi/Currency/mobilejm") Observable<BaseResponse<UserInfo>> phonejiami(@FieldMap HashMap<String, String> params);


  /**
   * 短信验证码登陆
   *
   */
  @FormUrlEncoded @POST("/Appapi/Member/smslogin") Observable<BaseResponse<UserInfo>> yanzheng(@FieldMap HashMap<String, String> params);

  /**
   * 发送短信验证码
   *
   */
  @FormUrlEncoded @POST("/Appapi/Currency/sendsms") Observable<BaseResponse<UserInfo>> yongyan(@FieldMap HashMap<String, String> params);

  /**
   * 手机号注册
   */
  @FormUrlEncoded @POST("/Appapi/Member/register") Observable<BaseResponse<UserInfo>> register(@FieldMap HashMap<String, String> params);

  /**
   * 解绑
   */
  @FormUrlEncoded @POST("/Appapi/Member/relievebind") Observable<BaseResponse> relievebind(@FieldMap HashMap<String, String> params);


  /**
   * 发送短信
   */
  @FormUrlEncoded @POST("/Appapi/Currency/sendsms") Observable<BaseResponse> sendsms(@FieldMap HashMap<String, String> params);

  /**
   * 忘记密码
   */
  @FormUrlEncoded @POST("/Appapi/Member/forgetpwd") Observable<BaseResponse> forgetPwd(@FieldMap HashMap<String, String> params);

  /**
   * 绑定微信
   */
  @FormUrlEncoded @POST("/Appapi/Member/bindwechat") Observable<BaseResponse> bindwechat(@FieldMap HashMap<String, String> params);

  /**
   * 绑定支付宝
   */
  @FormUrlEncoded @POST("/Appapi/Member/bindalipay") Observable<BaseResponse> bindalipay(@FieldMap HashMap<String, String> params);


  /**
   * 用户信息获取
   */
  @FormUrlEncoded @POST("/Appapi/Member/getuserinfo") Observable<BaseResponse<UserInfo>> getUserInfo(@FieldMap HashMap<String, String> params);

  /**
   * 获取用户编辑信息
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/getuserinfoedit") Observable<BaseResponse<UserInfoEdit>> getUser(@FieldMap HashMap<String, String> params);

  /**
   * 更新用户信息
   */
  @Multipart @POST("/Appapi/Mystore/userinfoeditsubmit") Observable<BaseResponse<UserInfoEdit>> userInfoEditSubmit(@PartMap HashMap<String, RequestBody> body,
                                                         @Part MultipartBody.Part file);

  /**
   * 修改用户信息
   */
  @FormUrlEncoded @POST("/Appapi/Member/edituserinfo") Observable<BaseResponse> editUserInfo(@FieldMap HashMap<String, String> params);

  /**
   * 身份认证
   */
  @Multipart @POST("/Appapi/Member/realauth") Observable<BaseResponse> realauth(@PartMap HashMap<String, RequestBody> body,
                                                         @Part MultipartBody.Part file1,@Part MultipartBody.Part file2);

  /**
   * 提现记录
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/getwithdrawlist") Observable<BaseResponse<WithdrawList>> getwithdrawlist(@FieldMap HashMap<String, String> params);

  /**
   * 提现记录（新接口）
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/getwithdrawlist_new") Observable<BaseResponse<WithdrawList>> getWithdrawlist_new(@FieldMap HashMap<String, String> params);

  /**
   * 提现
   */
  @FormUrlEncoded @POST("/Appapi/Payment/storecash") Observable<BaseResponse> withdraw(@FieldMap HashMap<String, String> params);

  /**
   * 地区
   */
  @FormUrlEncoded @POST("/Appapi/Currency/getregion") Observable<BaseResponse<List<RegionBean>>> getRegion(@FieldMap HashMap<String, String> params);

  /**
   * 切换身份
   */
  @FormUrlEncoded @POST("/Appapi/Member/switchidentity") Observable<BaseResponse> switchidentity(@FieldMap HashMap<String, String> params);

  /**
   * 启爽通余额明细
   */
  @FormUrlEncoded @POST("/Appapi/Member/mygdslog") Observable<BaseResponse<GDSBean>> mygdslog(@FieldMap HashMap<String, String> params);

  /**
   * 获取用户身份列表
   */
  @FormUrlEncoded @POST("/Appapi/Member/getuseridentity") Observable<BaseResponse<List<UserIdentityBean>>> getUserIdentity(@FieldMap HashMap<String, String> params);

  /**
   * 我的团队
   */
  @FormUrlEncoded @POST("/Appapi/Member/myteamlist") Observable<BaseResponse<List<TeamBean>>> getTeam(@FieldMap HashMap<String, String> params);

  /**
   * 退出服务商
   */
  @FormUrlEncoded @POST("/Appapi/Member/outfuwushang") Observable<BaseResponse> outfuwushang(@FieldMap HashMap<String, String> params);

  /**
   * 删除门店员工
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/staffdel") Observable<BaseResponse> staffdel(@FieldMap HashMap<String, String> params);

  /**
   * 二维码支付
   */
  @FormUrlEncoded @POST("/Appapi/Payment/getshoppay") Observable<BaseResponse<PayInfo>> getShopPay(@FieldMap HashMap<String, String> params);

  /**
   * 扫码支付
   */
  @FormUrlEncoded @POST("/Appapi/Payment/getpay") Observable<BaseResponse> getSaoMaPay(@FieldMap HashMap<String, String> params);

  /**
   * 获取订单
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/getorderlist") Observable<BaseResponse<OrderBean>> getOrderList(@FieldMap HashMap<String, String> params);

  /**
   * 充值退款
   */
  @FormUrlEncoded @POST("/Appapi/Payment/rechargerefund") Observable<BaseResponse> rechargeRefund(@FieldMap HashMap<String, String> params);

  /**
   * 获取充值支付信息
   */
  @FormUrlEncoded @POST("/Appapi/Payment/getrecharge") Observable<BaseResponse<RechargePayBean>> getRecharge(@FieldMap HashMap<String, String> params);

  /**
   * 充值
   */
  @FormUrlEncoded @POST("/Appapi/Member/ddbrecharge") Observable<BaseResponse<RechargeBean>> ddbRecharge(@FieldMap HashMap<String, String> params);

  /**
   * 获取二维码
   */
  @FormUrlEncoded @POST("/Appapi/Payment/getcode") Observable<BaseResponse<PayQrCode>> getCode(@FieldMap HashMap<String, String> params);

  /**
   * 享购通等充值明细
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/getrechargelist") Observable<BaseResponse<List<RechargeList>>> getRechargeList(@FieldMap HashMap<String, String> params);

  /**
   * 成为服务商
   */
  @FormUrlEncoded @POST("/Appapi/Member/becomefuwushang") Observable<BaseResponse> toService(@FieldMap HashMap<String, String> params);

  /**
   * 消息列表
   */
  @FormUrlEncoded @POST("/Appapi/Member/messagelist") Observable<BaseResponse<List<MsgBean>>> msgList(@FieldMap HashMap<String, String> params);

  /**
   * 获取服务商额度
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/getfuwushangquta") Observable<BaseResponse<FWSQuta>> getFWSQuta(@FieldMap HashMap<String, String> params);

  /**
   * 获取轮播图列表
   */
  @FormUrlEncoded @POST("/Appapi/Ddbshop/bannerlist") Observable<BaseResponse<List<BannerBean>>> bannerlist(@FieldMap HashMap<String, String> params);

  /**
   * 获取商品列表
   */
  @FormUrlEncoded @POST("/Appapi/Ddbshop/goodslist") Observable<BaseResponse<List<GoodsBean>>> goodslist(@FieldMap HashMap<String, String> params);

  /**
   * 商家分类
   */
  @FormUrlEncoded @POST("/Appapi/Currency/merchantclass") Observable<BaseResponse<List<MerchantClassBean>>> merchantclass(@FieldMap HashMap<String, String> params);

  /**
   * 获取转让记录
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/getfwschangelist") Observable<BaseResponse<List<FWSLimitList>>> getFWSLimitList(@FieldMap HashMap<String, String> params);

  /**
   * 获取商品详情
   */
  @FormUrlEncoded @POST("/Appapi/Ddbshop/goodsdetail") Observable<BaseResponse<GoodsDetailBean>> goodsDetail(@FieldMap HashMap<String, String> params);

  @POST("api/Activity/get_activities?")
  Observable<BaseResponse<List<String>>> getMain(@Query("time") String time);

  /**
   * Calls the same activities endpoint as getMain, but time is sent as a form-encoded body field,
   * so the server sees it in POST data rather than in the query string.
   */
  @FormUrlEncoded @POST("api/Activity/get_activities?") Observable<BaseResponse<List<String>>> getMain2(@Field("time") String time);

  /**
   * 添加购物车
   */
  @FormUrlEncoded @POST("/Appapi/Cart/addcart") Observable<BaseResponse<Object>> addCart(@FieldMap HashMap<String, String> params);

  /**
   * 购物车列表
   */
  @FormUrlEncoded @POST("/Appapi/Cart/index") Observable<BaseResponse<List<CartList>>> cartList(@FieldMap HashMap<String, String> params);

  /**
   * 购物车商品数量修改
   */
  @FormUrlEncoded @POST("/Appapi/Cart/changenum") Observable<BaseResponse<Object>> cartChangeNum(@FieldMap HashMap<String, String> params);

  /**
   * 购物车删除商品
   */
  @FormUrlEncoded @POST("/Appapi/Cart/deletes") Observable<BaseResponse<Object>> cartDelete(@FieldMap HashMap<String, String> params);

  /**
   * Sends an arbitrary set of form fields to the activities endpoint and parses the response data
   * as a string-to-string map rather than a list. A response whose data is a JSON array would fail
   * to convert.
   */
  @FormUrlEncoded @POST("api/Activity/get_activities?") Observable<BaseResponse<HashMap<String,String>>> getMain3(@FieldMap HashMap<String, String> params);


  /**
   * 获取银行列表
   */
  @FormUrlEncoded @POST("/Appapi/Ddbshop/bankcardlist") Observable<BaseResponse<List<BankList>>> bankList(@FieldMap HashMap<String, String> params);

  /**
   * 提现（新接口）
   */
  @FormUrlEncoded @POST("/Appapi/Payment/storecash_new") Observable<BaseResponse<Object>> storecash_new(@FieldMap HashMap<String, String> params);

  /**
   * 修改银行卡信息
   */
  @FormUrlEncoded @POST("/Appapi/Ddbshop/bankcard") Observable<BaseResponse<Object>> editBank(@FieldMap HashMap<String, String> params);

  /**
   * 获取地址详情
   */
  @FormUrlEncoded @POST("/Appapi/Ddbshop/addressshow") Observable<BaseResponse<AddressBean>> addressDetail(@FieldMap HashMap<String, String> params);

  /**
   * 获取地址列表
   */
  @FormUrlEncoded @POST("/Appapi/Ddbshop/addresslist") Observable<BaseResponse<List<AddressBean>>> addressList(@FieldMap HashMap<String, String> params);

  /**
   * 判断购物车结算商品是否可售
   */
  @FormUrlEncoded @POST("/Appapi/Cart/asyncupdatecart") Observable<BaseResponse<UpdateCartBean>> asyncUpdateCart(@FieldMap HashMap<String, String> params);

  /**
   * 提交订单
   */
  @FormUrlEncoded @POST("/Appapi/Cart/submitorder") Observable<BaseResponse<ConfirmOrderBean>> submitOrder(@FieldMap HashMap<String, String> params);

  /**
   * 获取订单列表
   */
  @FormUrlEncoded @POST("/Appapi/ShopOrder/orderlist") Observable<BaseResponse<List<GoodsOrderBean>>> orderList(@FieldMap HashMap<String, String> params);

  /**
   * 取消/删除/完成 订单
   */
  @FormUrlEncoded @POST("/Appapi/ShopOrder/orderjuhehandle") Observable<BaseResponse<Object>> orderJuHeHandle(@FieldMap HashMap<String, String> params);

  /**
   * 意见反馈
   */
  @Multipart @POST("/Appapi/Member/opinionhandle") Observable<BaseResponse> opinionHandle(@PartMap HashMap<String, RequestBody> params, @Part List<MultipartBody.Part> file);

  /**
   * 获取订单详情
   */
  @FormUrlEncoded @POST("/Appapi/ShopOrder/orderdetail") Observable<BaseResponse<GoodsOrderDetailBean>> orderDetail(@FieldMap HashMap<String, String> params);

  /**
   * 获取订单待支付信息
   */
  @FormUrlEncoded @POST("/Appapi/ShopOrder/orderpay") Observable<BaseResponse<OrderPay>> orderPay(@FieldMap HashMap<String, String> params);

  /**
   * 获取订单支付结果
   */
  @FormUrlEncoded @POST("/Appapi/ShopOrder/payresult") Observable<BaseResponse<PayResultInfo>> payResult(@FieldMap HashMap<String, String> params);

  /**
   * 设置默认地址
   */
  @FormUrlEncoded @POST("/Appapi/Ddbshop/setdefault") Observable<BaseResponse<Object>> setAddressDefault(@FieldMap HashMap<String, String> params);

  /**
   * 添加、修改地址
   */
  @FormUrlEncoded @POST("/Appapi/Ddbshop/address") Observable<BaseResponse<Object>> edit_address(@FieldMap HashMap<String, String> params);

  /**
   * 获取省市区列表
   */
  @Multipart @POST("/Appapi/Currency/getregion") Observable<BaseResponse<List<diqu>>> diqu(@PartMap HashMap<String, String> params);

  /**
   * 个人入驻加盟
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/personreginfoadd") Observable<BaseResponse<Object>> personReginFoadd(@FieldMap HashMap<String, String> params);

  /**
   * 个体工商户入驻加盟
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/individualreginfoadd") Observable<BaseResponse<Object>> individualReginFoadd(@FieldMap HashMap<String, String> params);

  /**
   * 企业入驻加盟
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/enterprisereginfoadd") Observable<BaseResponse<Object>> enterpriseReginFoadd(@FieldMap HashMap<String, Object> params);

  /**
   * 帮助说明列表
   */
  @FormUrlEncoded @POST("/Appapi/Currency/helplist") Observable<BaseResponse<List<HelpList>>> helpList(@FieldMap HashMap<String, String> params);

  /**
   * 商户入驻加盟
   */
  @Multipart @POST("/Appapi/Mystore/stroejion") Observable<BaseResponse> stroeJion(@PartMap HashMap<String, RequestBody> params, @Part MultipartBody.Part file1, @Part MultipartBody.Part file2
      , @Part MultipartBody.Part file3);

  /**
   * 修改银行卡信息
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/bankcardupdate") Observable<BaseResponse<Object>> bankcardUpdate(@FieldMap HashMap<String, String> params);

  /**
   * 上传云缴费图片
   */
  @Multipart @POST("/Appapi/Currency/yeepayupload") Observable<BaseResponse<YeePayImgBean>> yeepayUpload(@Part MultipartBody.Part file);

  /**
   * 获取门店列表
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/getstorelist") Observable<BaseResponse<StoreList>> storeList(@FieldMap HashMap<String, String> params);

  /**
   * 保存提交修改
   */
  @Multipart @POST("/Appapi/Mystore/storeedit") Observable<BaseResponse> storeEdit(@PartMap HashMap<String, RequestBody> params,@Part MultipartBody.Part file);

  /**
   * 保存提交新增
   */
  @Multipart @POST("/Appapi/Mystore/storeadd") Observable<BaseResponse> storeAdd(@PartMap HashMap<String, RequestBody> params,@Part MultipartBody.Part file);

  /**
   * 确认删除
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/storedel") Observable<BaseResponse> storedel(@FieldMap HashMap<String, String> params);

  /**
   * 获取门店员工
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/getstoreuser") Observable<BaseResponse<List<StoreUser>>> storeUserList(@FieldMap HashMap<String, String> params);

  /**
   * 新增门店员工
   */
  @Multipart @POST("/Appapi/Mystore/storeadduser") Observable<BaseResponse> storeUserAdd(@PartMap HashMap<String, RequestBody> params,@Part MultipartBody.Part file);

  /**
   * 启帆通兑换
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/gttchange") Observable<BaseResponse<GttChange>> gttChange(@FieldMap HashMap<String, String> params);

  /**
   * 启帆通提现
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/gttwithdraw") Observable<BaseResponse> gttWithdraw(@FieldMap HashMap<String, String> params);


  /**
   * 个体商户入驻回显
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/storejoin_edit") Observable<BaseResponse<StoreJoinDetailBean>> storeJoinDetail(@FieldMap HashMap<String, String> params);


  /**
   * 获取启帆通变化列表
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/getgttlist") Observable<BaseResponse<List<GttRecordBean>>> gttList(@FieldMap HashMap<String, String> params);

  /**
   * 获取启帆通信息
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/getgttinfo") Observable<BaseResponse<GttInfo>> gttInfo(@FieldMap HashMap<String, String> params);


  /**
   * 保存门店员工等修改信息
   */
  @FormUrlEncoded @POST("/Appapi/Mystore/storeedituser") Observable<BaseResponse> storeEditUser(@FieldMap HashMap<String, String> params);

  /**
   * 获取银行支行信息
   */
  @FormUrlEncoded @POST("/Appapi/Currency/bankbranchinfo") Observable<BaseResponse<List<BankBranchBean>>> bankBranchInfo(@FieldMap HashMap<String, String> params);
  /**
   * 享购通转让
   */
  @FormUrlEncoded @POST("/Appapi/Member/gwhandle") Observable<BaseResponse<Gw>> zhuan(@FieldMap HashMap<String, String> params);

  /**
   * 获取个人绩效信息
   */
  @FormUrlEncoded @POST("/Appapi/Member/myperformance") Observable<BaseResponse<wodeyeji>> wodeyeji(@FieldMap HashMap<String, String> params);

  /**
   * 获取业绩信息
   */
  @FormUrlEncoded @POST("/Appapi/Member/performance") Observable<BaseResponse<yeji>> yeji(@FieldMap HashMap<String, String> params);

  /**
   * 享购通记录
   */
  @FormUrlEncoded @POST("/Appapi/Member/mygwlog") Observable<BaseResponse<Gw>> gw(@FieldMap HashMap<String, String> params);

  /**
   * 绑定个推clientid
   */
  @FormUrlEncoded @POST("/Appapi/Member/updategtclientid") Observable<BaseResponse> updategtclientid(@FieldMap HashMap<String, String> params);

  /**
   * 省市区列表
   */
  @Multipart @POST("/Appapi/Currency/getregionlist") Observable<BaseResponse<List<quyu>>> quyu(@PartMap HashMap<String, String> params);

  /**
   * 语音播报开关
   */
  @FormUrlEncoded @POST("/Appapi/Member/voiceboxhandle") Observable<BaseResponse> voiceboxhandle(@FieldMap HashMap<String, String> params);
}
