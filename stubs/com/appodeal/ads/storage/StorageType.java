/* Stand-in for an Appodeal SDK internal (not in the tree): the preference files the SDK keeps; called members only. */
package com.appodeal.ads.storage;

public enum StorageType
{
    Default,
    CampaignFrequency
}
