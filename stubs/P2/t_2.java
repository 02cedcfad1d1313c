// Stands in for OkHttp's OkHttpClient.Builder (renamed P2.t_2): field r is the read timeout in ms.
package P2;

public final class t_2 {
    public int r = 10000;
}
