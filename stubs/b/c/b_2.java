// Stand-in for the app's obfuscated copy of RxJava 1's Action1: a callback taking one value.
package b.c;

public interface b_2<T> {
    void c(T t);
}
