package app.ads6;

import ads.admob.AdMobAdapter;
import ads.adapter.AdMobAdapterProvider;
import app.version2.Version;
import gam.GamAdapter;

import java.util.ArrayList;

/**
 * Raw list holding three adapter entries in insertion order, each with a number and a Version.
 */
public class AdapterList extends ArrayList {
    public AdapterList() {
        add(new AdMobAdapterProvider(19,new Version(21,0,0)));
        add(new GamAdapter(19,new Version(22,0,0)));
        add(new AdMobAdapter(21,new Version(23,0,0)));
    }
}
