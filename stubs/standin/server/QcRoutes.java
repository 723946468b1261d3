/* Part of the backend stand-in (see StandInServer): the endpoints of one area, with their state. */
package standin.server;

public class QcRoutes {
    private final StandInServer server;

    QcRoutes(StandInServer server) {
        this.server = server;
    }
}
