package com.moloco.sdk.internal.bidtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.moloco.sdk.internal.ErrorInfo;
import com.moloco.sdk.internal.Failure;
import com.moloco.sdk.internal.Result;
import com.moloco.sdk.internal.Success;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bid token's expiry is read from the JWT payload after the ':'; a malformed token fails with code -1. */
@RunWith(RobolectricTestRunner.class)
public class BidTokenExpiryCheckTest {

    @Test
    public void expiryIsReadFromThePayloadOfTheJwt() {
        String payload = Base64.encodeToString("{\"exp\":1735689600}".getBytes(), Base64.NO_WRAP);
        Result<BidTokenExpiry, ErrorInfo> result = BidTokenExpiryCheckKt.checkBidTokenExpiry("v1:head." + payload + ".sig");
        assertTrue(result instanceof Success);
        assertEquals(1735689600L, ((BidTokenExpiry) ((Success<?>) result).getValue()).expiryMillis);
    }

    @Test
    public void tokenWithoutJwtPartFailsWithCodeMinusOne() {
        Result<BidTokenExpiry, ErrorInfo> result = BidTokenExpiryCheckKt.checkBidTokenExpiry("no-separator");
        assertTrue(result instanceof Failure);
        assertEquals(-1, ((ErrorInfo) ((Failure<?>) result).getValue()).getCode());
    }
}
