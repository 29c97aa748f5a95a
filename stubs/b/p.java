// Stand-in for the app's obfuscated copy of RxJava 1's Subscriber; hands on to rx.Subscriber.
package b;

public class p<T> {
    private final rx.Subscriber<? super T> subscriber;

    p(rx.Subscriber<? super T> subscriber) {
        this.subscriber = subscriber;
    }

    public void b(T t) {
        subscriber.onNext(t);
    }

    public void w() {
        subscriber.onCompleted();
    }
}
