package app.ui;

public abstract class ServiceConstants extends BaseComponent
{
  public static final int DEFAULT_FLAG = 0;
}
