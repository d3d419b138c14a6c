/*
 * Holds a table mapping each AdNetwork ordinal to a fixed case number, filled once when the class
 * loads.
 */
package hu.selronia.tibowa.uimanager;

// Maps AdNetwork constants to switch case indices.
public abstract class AdNetworkSwitchMap
{
    public static final int[] $SwitchMap$hu$selronia$tibowa$uimanager$AdNetwork = new int[AdNetwork.values().length];

    static
    {
        // A NoSuchFieldError for one constant is swallowed so the remaining entries are still
        // filled; any constant not assigned keeps 0.
        try
        {
            $SwitchMap$hu$selronia$tibowa$uimanager$AdNetwork[AdNetwork.AD_MOB.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$hu$selronia$tibowa$uimanager$AdNetwork[AdNetwork.APP_LOVIN.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$hu$selronia$tibowa$uimanager$AdNetwork[AdNetwork.APPODEAL.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
    }

}
