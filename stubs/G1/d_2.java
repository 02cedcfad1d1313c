// Stands in for OkHttp's ResponseBody (renamed G1.d_2).
package G1;

public abstract class d_2 {
}
