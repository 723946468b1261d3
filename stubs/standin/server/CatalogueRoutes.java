/* Part of the backend stand-in (see StandInServer): the endpoints of one area, with their state. */
package standin.server;

public class CatalogueRoutes {
    private final StandInServer server;

    CatalogueRoutes(StandInServer server) {
        this.server = server;
    }

    /** Whether a colour-server request carries a token that authorize/login handed out. */
    boolean authorized(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ");
    }
}
