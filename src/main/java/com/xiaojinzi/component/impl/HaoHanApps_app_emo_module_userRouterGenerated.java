/*
 * Builds the route table for the user module's pages. initMap hands each path under "://user/" to
 * RouteUtils.registerRouter, together with the default scheme and the map from getRealRouterMap().
 * One RouterBean variable runs through the whole method. Only the first entry creates a bean;
 * every later entry works with the bean returned by the previous registration call. Some entries
 * append page interceptors to that bean's own list before it is registered. The last entry,
 * jalveVel, is written into the map directly instead of going through RouteUtils, and getHost
 * supplies the module's fixed host name.
 */
package com.xiaojinzi.component.impl;

import app.myview.MyActivity;

import app.service.RouteUtils;

import androidx.annotation.Keep;

import com.hh.emo.user.module.account_cancellation.view.BrabeTiaAct;
import com.hh.emo.user.module.accounts_security.view.AccountsSecurityAct;
import com.hh.emo.user.module.anchor_auth.view.JalveVelAct;
import com.hh.emo.user.module.anchor_auth.view.JalveVelRouterInterceptor;
import com.hh.emo.user.module.anchor_auth_audit.view.JalveVelAuditAct;
import com.hh.emo.user.module.area_select.view.AreaSelectAct;
import com.hh.emo.user.module.binding_alipay.view.BindingAlipayAct;
import com.hh.emo.user.module.blacklist.view.BlacklistAct;
import com.hh.emo.user.module.chat_friend.view.ChatFriendAct;
import com.hh.emo.user.module.combine_login.view.CombineLoginAct;
import com.hh.emo.user.module.consume_record.view.ConsumeRecordAct;
import com.hh.emo.user.module.desc_edit.view.DescEditAct;
import com.hh.emo.user.module.edit_data.view.EditDataAct;
import com.hh.emo.user.module.feedback.view.FeedbackAct;
import com.hh.emo.user.module.feedback_record.view.FeedbackRecordAct;
import com.hh.emo.user.module.forgot_password.view.ForgotPasswordAct;
import com.hh.emo.user.module.get_free_coin.view.GetFreeCoinAct;
import com.hh.emo.user.module.gift_get_list.view.GiftGetOrSendOutListAct;
import com.hh.emo.user.module.gift_list.view.GiftListAct;
import com.hh.emo.user.module.gift_send.view.GiftSendAct;
import com.hh.emo.user.module.guardian_list.view.GuardianListAct;
import com.hh.emo.user.module.income.view.IncomeAct;
import com.hh.emo.user.module.loading.view.LoadingAct;
import com.hh.emo.user.module.login.view.LoginAct;
import com.hh.emo.user.module.my_invite.view.MyInviteAct;
import com.hh.emo.user.module.my_state.view.MyStateAct;
import com.hh.emo.user.module.nickname_edit.view.NicknameEditAct;
import com.hh.emo.user.module.online_help.view.OnlineHelpAct;
import com.hh.emo.user.module.pay_way_select.view.PayWaySelectAct;
import com.hh.emo.user.module.phone_bind.view.PhoneBindAct;
import com.hh.emo.user.module.photo_list.view.PhotoListAct;
import com.hh.emo.user.module.price_set.view.PriceSetAct;
import com.hh.emo.user.module.protocol_agreement.view.ProtocolAgreementAct;
import com.hh.emo.user.module.recharge.view.RechargeAct;
import com.hh.emo.user.module.recharge1.view.Recharge1Act;
import com.hh.emo.user.module.register.view.RegisterAct;
import com.hh.emo.user.module.report.view.ReportAct;
import com.hh.emo.user.module.report1.view.Report1Act;
import com.hh.emo.user.module.security_validate.view.SecurityValidateAct;
import com.hh.emo.user.module.sex_select.view.SexSelectAct;
import com.hh.emo.user.module.state_create.view.StateCreateAct;
import com.hh.emo.user.module.state_create.view.StateCreateRouterInterceptor;
import com.hh.emo.user.module.user_cover_upload.view.UserCoverUploadAct;
import com.hh.emo.user.module.user_detail.view.UserDetailAct;
import com.hh.emo.user.module.user_recommended.view.UserRecommendedAct;
import com.hh.emo.user.module.video_list.view.VideoListAct;
import com.hh.emo.user.module.vip.view.VipAct;
import com.hh.emo.user.module.visitors.view.VisitorsAct;
import com.hh.emo.user.module.wallet.view.WalletAct;
import com.hh.emo.user.module.withdrawal.view.WithdrawalAct;
import com.hh.emo.user.module.withdrawal_record.view.WithdrawalRecordAct;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor;
import com.xiaojinzi.module.base.interceptor.BottomSlideInAnimInterceptor;

import java.util.ArrayList;
import java.util.List;

@ComponentGeneratedAnno
@Keep
public final class HaoHanApps_app_emo_module_userRouterGenerated extends ModuleRouterImpl {

    /**
     * Fills the inherited route map in one fixed pass. Entries must stay in the order written:
     * each entry after the first starts from the bean the previous registration returned, so
     * moving an entry changes which bean it inherits, along with any target class or interceptors
     * already on it.
     */
    @Override
    public void initMap() {
        // Runs the inherited initialisation before any entry below touches getRealRouterMap().
        super.initMap();
    
        // The scheme is read once from the required config and passed to every registration. The
        // final entry prefixes it to its path string itself, so a key there reads as the scheme
        // followed by "://user/jalveVel".
        final String DEFAULT_SCHEME = Component.requiredConfig().getDefaultScheme();
        // A single reference is reused for every route. After the first entry it is reassigned
        // from each registerRouter result and is never created again.
        RouterBean routerBean;
    
            // com.hh.emo.user.module.gift_get_list.view.GiftGetOrSendOutListAct
            routerBean = new RouterBean();
            // Only this first bean is built with new, so the empty description is set on it alone.
            // Later entries do not call setDesc.
            routerBean.setDesc("");
            // GiftGetOrSendOutListAct is the first target and is registered under the path
            // "giftGetList".
            routerBean.setTargetClass(GiftGetOrSendOutListAct.class);
    
            List<PageInterceptorBean> pageInterceptorBeans_giftGetList = new ArrayList<>(0);
    
            // Like every RouteUtils call in this method, this passes an empty string as the last
            // argument. From here on routerBean holds whatever this call returns, and the
            // feedbackRecord entry starts from that object.
            routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/giftGetList", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.user.module.feedback_record.view.FeedbackRecordAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/feedbackRecord", b_2.a(routerBean,FeedbackRecordAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.vip.view.VipAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/vip", b_2.a(routerBean,VipAct.class,0,this), routerBean, "");
    
            // com.hh.emo.user.module.user_detail.view.UserDetailAct
            routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/detail", b_2.a(routerBean,UserDetailAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.accounts_security.view.AccountsSecurityAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/accountsSecurity", b_2.a(routerBean,AccountsSecurityAct.class,0,this), routerBean, "");
    
        // app.myview.MyActivity
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/my", b_2.a(routerBean,MyActivity.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.account_cancellation.view.BrabeTiaAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/brabeTia", b_2.a(routerBean,BrabeTiaAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.income.view.IncomeAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/income", b_2.a(routerBean,IncomeAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.withdrawal_record.view.WithdrawalRecordAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/withdrawalRecord", b_2.a(routerBean,WithdrawalRecordAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.protocol_agreement.view.ProtocolAgreementAct
        routerBean.setTargetClass(ProtocolAgreementAct.class);
    
        // ProtocolAgreementAct is set on the bean returned for withdrawalRecord. The
        // AlphaInAnimInterceptor below goes into that same bean's interceptor list through
        // getPageInterceptors(), so it is already attached when the bean is passed to the
        // registration call.
        List<PageInterceptorBean> pageInterceptorBeans_protocolAgreement = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, AlphaInAnimInterceptor.class));

        // Here getRealRouterMap() itself is passed as the map argument. The bean this returns
        // becomes the starting point for the Withdrawal entry.
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/protocolAgreement", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.user.module.withdrawal.view.WithdrawalAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/Withdrawal", b_2.a(routerBean,WithdrawalAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.wallet.view.WalletAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/Wallet", b_2.a(routerBean,WalletAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.consume_record.view.ConsumeRecordAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/consumeRecord", b_2.a(routerBean,ConsumeRecordAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.binding_alipay.view.BindingAlipayAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/bindingAlipay", b_2.a(routerBean,BindingAlipayAct.class,0,this), routerBean, "");
    
            // com.hh.emo.user.module.user_cover_upload.view.UserCoverUploadAct
            routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/coverUpload", b_2.a(routerBean,UserCoverUploadAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.price_set.view.PriceSetAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/setPrice", b_2.a(routerBean,PriceSetAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.register.view.RegisterAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/register", b_2.a(routerBean,RegisterAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.report.view.ReportAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/Report", b_2.a(routerBean,ReportAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.gift_list.view.GiftListAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/giftList", b_2.a(routerBean,GiftListAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.my_invite.view.MyInviteAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/myInvite", b_2.a(routerBean,MyInviteAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.login.view.LoginAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/login", b_2.a(routerBean,LoginAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.combine_login.view.CombineLoginAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/combineLogin", b_2.a(routerBean,CombineLoginAct.class,0,this), routerBean, "");
    
            // com.hh.emo.user.module.nickname_edit.view.NicknameEditAct
            routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/nicknameEdit", b_2.a(routerBean,NicknameEditAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.online_help.view.OnlineHelpAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/onlineHelp", b_2.a(routerBean,OnlineHelpAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.guardian_list.view.GuardianListAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/guardianList", b_2.a(routerBean,GuardianListAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.photo_list.view.PhotoListAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/photoList", b_2.a(routerBean,PhotoListAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.my_state.view.MyStateAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/myState", b_2.a(routerBean,MyStateAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.chat_friend.view.ChatFriendAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/chatFriend", b_2.a(routerBean,ChatFriendAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.phone_bind.view.PhoneBindAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/phoneBind", b_2.a(routerBean,PhoneBindAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.area_select.view.AreaSelectAct
        routerBean.setTargetClass(AreaSelectAct.class);
    
        // AreaSelectAct goes onto the bean returned for phoneBind and receives an
        // AlphaInAnimInterceptor through the bean's own list before registration, the same pattern
        // as protocolAgreement.
        List<PageInterceptorBean> pageInterceptorBeans_areaSelect = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, AlphaInAnimInterceptor.class));

        // The returned bean is the one the sexSelect entry starts from.
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/areaSelect", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.user.module.sex_select.view.SexSelectAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/sexSelect", b_2.a(routerBean,SexSelectAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.pay_way_select.view.PayWaySelectAct
        routerBean.setTargetClass(PayWaySelectAct.class);
    
        // PayWaySelectAct is set on the bean returned for sexSelect, with an
        // AlphaInAnimInterceptor appended to that bean's interceptor list.
        List<PageInterceptorBean> pageInterceptorBeans_payWaySelect = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, AlphaInAnimInterceptor.class));

        // The returned bean carries on into the videoList entry.
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/payWaySelect", getRealRouterMap(), routerBean, "");
    
            // com.hh.emo.user.module.video_list.view.VideoListAct
            routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/videoList", b_2.a(routerBean,VideoListAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.recharge.view.RechargeAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/recharge", b_2.a(routerBean,RechargeAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.gift_send.view.GiftSendAct
        routerBean.setTargetClass(GiftSendAct.class);
    
        // GiftSendAct is the only target in this file that gets BottomSlideInAnimInterceptor. It
        // is set on the bean returned for recharge.
        List<PageInterceptorBean> pageInterceptorBeans_giftSend = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, BottomSlideInAnimInterceptor.class));

        // The bean returned for giftSend is what the blackList entry starts from.
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/giftSend", getRealRouterMap(), routerBean, "");
    
            // com.hh.emo.user.module.blacklist.view.BlacklistAct
            routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/blackList", b_2.a(routerBean,BlacklistAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.forgot_password.view.ForgotPasswordAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/forgetPassword", b_2.a(routerBean,ForgotPasswordAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.desc_edit.view.DescEditAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/descEdit", b_2.a(routerBean,DescEditAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.feedback.view.FeedbackAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/feedback", b_2.a(routerBean,FeedbackAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.user_recommended.view.UserRecommendedAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/userRecommended", b_2.a(routerBean,UserRecommendedAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.report1.view.Report1Act
        routerBean.setTargetClass(Report1Act.class);
    
        // Report1Act is placed on the bean returned for userRecommended, with an
        // AlphaInAnimInterceptor appended before registration.
        List<PageInterceptorBean> pageInterceptorBeans_report1 = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, AlphaInAnimInterceptor.class));

        // The path "://user/Report1" differs from the earlier "://user/Report" only by the
        // trailing digit. The returned bean feeds the jalveVelAudit entry.
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/Report1", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.user.module.anchor_auth_audit.view.JalveVelAuditAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/jalveVelAudit", b_2.a(routerBean,JalveVelAuditAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.get_free_coin.view.GetFreeCoinAct
        routerBean.setTargetClass(GetFreeCoinAct.class);
    
        // The bean returned for getFreeCoin is the one the editData entry starts from.
        List<PageInterceptorBean> pageInterceptorBeans_getFreeCoin = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, AlphaInAnimInterceptor.class));

        // Configured directly on the bean returned for jalveVelAudit, with
        // AlphaInAnimInterceptor.
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/getFreeCoin", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.user.module.edit_data.view.EditDataAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/editData", b_2.a(routerBean,EditDataAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.security_validate.view.SecurityValidateAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/securityValidate", b_2.a(routerBean,SecurityValidateAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.recharge1.view.Recharge1Act
        routerBean.setTargetClass(Recharge1Act.class);
    
        // Recharge1Act is set on the bean returned for securityValidate, and an
        // AlphaInAnimInterceptor is added to that bean's list before registration.
        List<PageInterceptorBean> pageInterceptorBeans_recharge1 = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, AlphaInAnimInterceptor.class));

        // The returned bean feeds the visitors entry.
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/recharge1", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.user.module.visitors.view.VisitorsAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/visitors", b_2.a(routerBean,VisitorsAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.loading.view.LoadingAct
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/loading", b_2.a(routerBean,LoadingAct.class,0,this), routerBean, "");
    
        // com.hh.emo.user.module.state_create.view.StateCreateAct
        routerBean.setTargetClass(StateCreateAct.class);
    
        // StateCreateAct is placed on the bean returned for loading. Its interceptor is
        // StateCreateRouterInterceptor rather than one of the animation interceptors used
        // elsewhere in this file.
        List<PageInterceptorBean> pageInterceptorBeans_stateCreate = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, StateCreateRouterInterceptor.class));

        // The bean returned here is the one the final jalveVel entry configures.
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://user/stateCreate", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.user.module.anchor_auth.view.JalveVelAct
        routerBean.setTargetClass(JalveVelAct.class);
    
        // JalveVelAct goes onto the bean returned for stateCreate, with JalveVelRouterInterceptor
        // appended to that bean's list.
        List<PageInterceptorBean> pageInterceptorBeans_jalveVel = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, JalveVelRouterInterceptor.class));

        // The last route skips RouteUtils.registerRouter and puts the bean straight into the map
        // under the scheme joined to "://user/jalveVel". Nothing runs after it, so routerBean is
        // not reassigned here.
        getRealRouterMap().put(
            DEFAULT_SCHEME + "://user/jalveVel", 
            routerBean 
        );
    
    }

    /**
     * Returns a fixed host string rather than anything derived from the routes.
     */
    @Override
    public String getHost() {
        // This name uses hyphens and the "HaoHanApps_" prefix, and it differs from the "user"
        // segment used inside the route paths above.
        return "HaoHanApps_app-emo_module-user";
    }

}
