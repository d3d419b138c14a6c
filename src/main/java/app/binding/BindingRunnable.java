/*
 * Holds six arguments fixed at construction plus a selector, and on run() passes them unchanged
 * and in the same order to one of two static methods of a_2: selector 0 goes to default_, every
 * other value to throws_. As a Runnable it can be queued and run later.
 */
package app.binding;

import com.mbridge.msdk.config.component.base.b_2;
import com.mbridge.msdk.config.component.pipeline.a_2;

import java.util.Map;

public final class BindingRunnable implements Runnable
{
    public final a_2 pipeline;
    public final b_2 component;
    public final Map data;
    public final com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 wrapper;

    public final String firstArg;
    public final String secondArg;

    public final int selector;

    public BindingRunnable(a_2 pipeline,
            b_2 component,
            Map data,
            com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 wrapper,
            String firstArg,
            String secondArg,
            int selector)
    {
        this.selector = selector;
        this.pipeline = pipeline;
        this.component = component;
        this.data = data;
        this.wrapper = wrapper;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run()
    {
        // Only 0 is singled out; negative and large selectors both take the throws_ branch.
        switch (selector) {
            case 0:
                a_2.default_(pipeline, component, data, wrapper, firstArg, secondArg);
                break;
            default:
                a_2.throws_(pipeline, component, data, wrapper, firstArg, secondArg);
                break;
        }
    }

}
