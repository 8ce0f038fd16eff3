// Stand-in for CustomNPCs' CustomNPCsException, the error that scripts see.
package noppes.npcs.api;

public class CustomNPCsException extends RuntimeException {
    public CustomNPCsException(String message) { super(message); }
}
