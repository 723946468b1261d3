/* Part of the backend stand-in (see StandInServer): the endpoints of one area, with their state. */
package standin.server;

public class AccountRoutes {
    private final StandInServer server;

    AccountRoutes(StandInServer server) {
        this.server = server;
    }
}
