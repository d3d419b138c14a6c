/*
 * Holds consent-related collaborators and reads DataUseConsent entries from the data maps of two
 * AdRequestWrapper requests. getGdprConsent and getConsent look up single entries in usPrivacy's
 * map. getConsentList reads lgpd's map and filters it through the whitelist field, which the
 * constructor leaves unset, so it must be assigned before a list can be built.
 */
package app.ads2;

import consent.DataUseConsent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class ConsentData {
    public final DelegatingTracker consentMap;
    public final AdRequestWrapper usPrivacy;
    public final AdRequestWrapper lgpd;
    public final PreferencesHolder clock;
    public final PreferencesHolder formatter;

    public com.appodeal.ads.adapters.iab.unified.com8_2 whitelist;

    public ConsentData(DelegatingTracker consentMap, AdRequestWrapper usPrivacy,
                       AdDefaults options, AdRequestWrapper lgpd,
                       PreferencesHolder clock, PreferencesHolder formatter) {
        this.consentMap = consentMap;
        this.usPrivacy = usPrivacy;
        this.lgpd = lgpd;
        this.clock = clock;
        this.formatter = formatter;
    }

    public final String getGdprConsent() {
        DataUseConsent consentItem = (DataUseConsent) this.usPrivacy.request.data.get("gdpr");
        // A missing "gdpr" entry yields the string "-1" rather than null.
        return consentItem == null ? "-1" : (String) consentItem.getValue();
    }

    public final ArrayList getConsentList() {
        com.appodeal.ads.adapters.iab.unified.com8_2 whitelist = this.whitelist;
        // Until whitelist is assigned there is no list at all, so callers get null rather than an
        // empty list.
        if (whitelist == null) {
            return null;
        }
        HashMap data = this.lgpd.request.data;
        // Works on a copy, so removing "gdpr" leaves the request's own map untouched.
        HashMap hashMap = new HashMap(data);
        hashMap.remove("gdpr");
        ArrayList arrayList = new ArrayList(hashMap.values());
        ArrayList arrayList2 = new ArrayList();
        HashSet hashSet = (HashSet) whitelist.b;
        // Without a key set, only the us_privacy, coppa and lgpd entries are taken, in that order;
        // for example, a map holding gdpr and coppa yields [coppa].
        if (hashSet == null) {
            if (data.containsKey("us_privacy")) {
                arrayList2.add(data.get("us_privacy"));
            }
            if (data.containsKey("coppa")) {
                arrayList2.add(data.get("coppa"));
            }
            if (data.containsKey("lgpd")) {
                arrayList2.add(data.get("lgpd"));
            }
        } else {
            // With a key set, each non-gdpr entry whose key is in the set is kept in the map's
            // iteration order, and each rejected entry logs an error.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                DataUseConsent consentItem = (DataUseConsent) it.next();
                if (hashSet.contains(consentItem.key)) {
                    arrayList2.add(consentItem);
                } else {
                    String message = new StringBuilder("DataUseConsent ").append(consentItem.key).append(" is not whitelisted.").toString();
                    AdLog.log(LogLevel2.ERROR, message, null);
                }
            }
        }
        return arrayList2;
    }

    public final DataUseConsent getConsent(String key) {
        return (DataUseConsent) this.usPrivacy.request.data.get(key);
    }
}
