package app.ads6;

import ads.admob.AdMobAdapter2;
import ads.adapter.AdMobAdapterProvider;
import app.version2.Version2;
import gam.GamAdapter;

import java.util.ArrayList;

/**
 * Raw list holding three adapter entries in insertion order, each with a number and a Version2.
 */
public class AdapterList extends ArrayList {
    public AdapterList() {
        add(new AdMobAdapterProvider(19,new Version2(21,0,0)));
        add(new GamAdapter(19,new Version2(22,0,0)));
        add(new AdMobAdapter2(21,new Version2(23,0,0)));
    }
}
