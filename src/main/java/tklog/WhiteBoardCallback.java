package tklog;

public interface WhiteBoardCallback extends TKLogSupport {
}
