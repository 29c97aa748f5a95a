// Stand-in for the app's obfuscated copy of RxJava 1's Observable; hands on to rx.Observable.
package b;

import b.c.a_2;
import b.c.b_2;
import rx.Observable;
import rx.Scheduler;

public class g_2<T> {
    private final Observable<T> observable;

    private g_2(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> g_2<T> a(h_2<T> onSubscribe) {
        return new g_2<>(Observable.unsafeCreate(subscriber -> onSubscribe.c(new p<>(subscriber))));
    }

    public g_2<T> b(Scheduler scheduler) {
        return new g_2<>(observable.subscribeOn(scheduler));
    }

    public g_2<T> a(Scheduler scheduler) {
        return new g_2<>(observable.observeOn(scheduler));
    }

    public g_2<T> a(a_2 onSubscribe) {
        return new g_2<>(observable.doOnSubscribe(onSubscribe::W));
    }

    public void a(b_2<? super T> onNext, b_2<Throwable> onError) {
        observable.subscribe(onNext::c, onError::c);
    }
}
