package com.appodeal.consent.cache;

import com.appodeal.ads.services.ServiceFactory;

import zg.lpt5;

public abstract class PrivacyCacheHolder {
    /**
     * Static, so one instance is built when the class first loads and is shared by all users.
     */
    public static final lpt5 privacyScope = mj.com2_2.public__2(new ServiceFactory(17));
}
