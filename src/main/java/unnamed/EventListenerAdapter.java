package unnamed;

public class EventListenerAdapter implements ToolbarPainter
{
    public final EventHandler listener;

    private EventListenerAdapter( EventHandler handler )
    {
        listener = handler;
    }

    public void onEvent( ChangeEvent event )
    {
        if( EventHandler.isSuspended(listener) )
        {
            return;
        }
        if( event.getKind() == EventHandler.getExpectedKind(listener)
                && event.getCode() == EventHandler.getExpectedCode(listener) )
        {
            EventHandler.handleMatch(listener, event);
        }
        else
        {
            EventHandler.handleMismatch(listener, event);
        }
    }

    public EventListenerAdapter( EventHandler handler, ListenerContext context )
    {
        this( handler );
    }
}
