/*
 * A Runnable that binds an ol1 owner to one pipeline, one request and one tk1 context, and delays
 * the call until run. Variant 0 calls owner.c, 1 calls owner.b and any other value calls owner.a,
 * each with pipeline, request and context in that order. The constructor's parameters are stored
 * under new field names but passed through unchanged.
 */
package app.callbacks2;

import yads.ge1;
import yads.ol1;
import yads.pl1;
import yads.tk1;

public final class TaskRunnable
    implements Runnable
{
    public final ol1 owner;

    public final pl1 pipeline;

    public final ge1 request;

    public final tk1 context;

    public final int variant;

    public TaskRunnable( ol1 client, pl1 pipelineClient, ge1 typedRequest, tk1 timeContext, int variant )
    {
        this.variant = variant;
        this.owner = client;
        this.pipeline = pipelineClient;
        this.request = typedRequest;
        this.context = timeContext;
    }

    @Override
    public final void run()
    {
        switch( this.variant )
        {
        case 0:
            this.owner.c( this.pipeline, this.request, this.context );
            return;
        case 1:
            this.owner.b( this.pipeline, this.request, this.context );
            return;
        default:
            this.owner.a( this.pipeline, this.request, this.context );
            return;
        }
    }
}
