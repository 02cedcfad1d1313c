// Stands in for OkHttp's ResponseBody (renamed).
package content;

public abstract class ResponseContent implements AutoCloseable {
    @Override
    public abstract void close();
}
