package io.nekohasekai.sfa.compose.screen.register;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RegisterViewModelKt {

    /**
     * Package-private, so only this package reads it. Entries reach listOf in the order listed.
     */
    static final List<String> FALLBACK_EMAIL_DOMAINS = CollectionsKt.listOf(new String[]{
    "gmail.com", "qq.com", "icloud.com", "foxmail.com",
    "yahoo.com", "sina.com", "sina.cn", "sohu.com",
    "139.com", "163.com", "aliyun.com", "189.cn",
    "wo.cn", "live.com", "me.com", "126.com",
    "outlook.com"});
}
