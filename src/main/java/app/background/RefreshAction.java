/*
 * Click handler with two variants that share the same three steps: call updateIndex with 0 on the
 * shared int state, launch a coroutine in the given scope that works on the AlertContext, and call
 * openPlayStore with the given context. Selector 0 launches a CacheRefresher, and any other
 * selector launches a CacheFlush.
 */
package app.background;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import kotlinx.coroutines.CoroutineScope;
import app.alert.AlertContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshAction implements Function0<Object> {
    public final int $r8$classId;
    public final CoroutineScope $scope;
    public final MutableIntState $coins$delegate;
    public final AlertContext $store;
    public final Context $activity;

    public RefreshAction(int classId, MutableIntState coinsDelegate, AlertContext store, Context activity, CoroutineScope scope) {
        this.$r8$classId = classId;
        this.$scope = scope;
        this.$coins$delegate = coinsDelegate;
        this.$store = store;
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                AppNavGraphKt.updateIndex(this.$coins$delegate, 0);
                // launch returns as soon as the coroutine is scheduled, so openPlayStore runs
                // without waiting for the refresh to finish, and the returned job is not kept.
                BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheRefresher(this.$store, null));
                AppNavGraphKt.openPlayStore(this.$activity);
                break;
            default:
                AppNavGraphKt.updateIndex(this.$coins$delegate, 0);
                BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheFlush(this.$store, null));
                AppNavGraphKt.openPlayStore(this.$activity);
                break;
        }
        return Unit.INSTANCE;
    }
}
