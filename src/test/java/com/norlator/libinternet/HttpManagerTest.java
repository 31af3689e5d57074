/*
 * Robolectric tests of HttpManager's tag-based cancel. Each test registers subscriptions under a
 * tag, cancels the tag, then polls until the subscription says it is unsubscribed. The second test
 * checks that destroy followed by getINSTANCE still gives a manager that cancels.
 */
package com.norlator.libinternet;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;
import rx.subscriptions.BooleanSubscription;

/** The request manager that the app starts in MyApplication: cancelling a tag unsubscribes its request. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    private static boolean cancelled(Subscription subscription) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about two seconds, so an unsubscribe that happens later
        // still counts.
        for (int i = 0; i < 100 && !subscription.isUnsubscribed(); i++) {
            Thread.sleep(20);
        }
        return subscription.isUnsubscribed();
    }

    @Test
    public void cancelReachesTheLatestRequestOfATag() throws Exception {
        HttpManager.getINSTANCE();
        Object tag = new Object();
        BooleanSubscription first = BooleanSubscription.create();
        BooleanSubscription second = BooleanSubscription.create();
        HttpManager.add(tag, first);
        HttpManager.add(tag, second);
        HttpManager.cancel(tag);
        // Only the later of the two subscriptions under the tag is asserted.
        assertTrue(cancelled(second));
    }

    @Test
    public void aManagerGottenAfterADestroyStillCancels() throws Exception {
        HttpManager.getINSTANCE().destroy();
        HttpManager.getINSTANCE();
        Object tag = new Object();
        BooleanSubscription request = BooleanSubscription.create();
        HttpManager.add(tag, request);
        HttpManager.cancel(tag);
        assertTrue(cancelled(request));
    }
}
