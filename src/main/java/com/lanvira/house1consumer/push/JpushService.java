package com.lanvira.house1consumer.push;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送的后台service服务
 */
public class JpushService extends JCommonService {

}
