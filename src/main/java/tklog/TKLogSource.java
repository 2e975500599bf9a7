package tklog;

public interface TKLogSource extends TKLogSupport {
}
