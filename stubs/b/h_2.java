// Stand-in for the app's obfuscated copy of RxJava 1's Observable.OnSubscribe.
package b;

import b.c.b_2;

public interface h_2<T> extends b_2<p<? super T>> {
}
