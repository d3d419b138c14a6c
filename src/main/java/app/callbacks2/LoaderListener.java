/*
 * One object that can act either as an ad-loader result callback or as an xd1 consumer. The
 * untyped loader and ad fields are cast differently in each method, so they must match the role
 * the caller built the object for.
 */
package app.callbacks2;

import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.my.target.o7;

import yads.re_2;
import yads.te_2;
import yads.tg3;
import yads.xa0;
import yads.xd1;

public final class LoaderListener implements xd1, com.my.target.l.b_2
{
    public final Object loader;

    public final Object ad;

    public final int variant;

    public LoaderListener( int variant, Object loader, Object arg )
    {
        this.variant = variant;
        this.loader = loader;
        this.ad = arg;
    }

    @Override
    public void a( com.my.target.t_2 result, com.my.target.m_2 error ) {
        // Variant 1 routes to the NativeAdLoader instance method, and any other value goes to
        // NativeBannerAdLoader.throws_. On both paths ad is cast to l and result to o7, and the
        // error is passed through unchanged.
        switch( this.variant ) {
        case 1: ( (NativeAdLoader)this.loader ).a( (com.my.target.l)this.ad, (o7)result, error );
            return;
        default: NativeBannerAdLoader.throws_( (NativeBannerAdLoader)this.loader, (com.my.target.l)this.ad, (o7)result, error );
        }
    }

    @Override
    public void invoke( Object sink ) {
        // Ignores the variant: the loader is cast to re_2 and ad to tg3, so an object built for
        // the callback path fails here with ClassCastException.
        xa0.a( (re_2)this.loader, (tg3)this.ad, (te_2)sink );
    }
}
