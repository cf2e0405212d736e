/*
 * Exposes a ContainerWriter delegate's source, Exif section and XMP section, and makes
 * DocumentView the view type for every subclass.
 */
package unnamed;

public abstract class DocumentBase extends Document2
{
    public DocumentBase(ContainerWriter delegate)
    {
        super(delegate);
    }

    public DocumentSource getSource()
    {
        return delegate.target;
    }

    @Override
    public Document2 createView()
    {
        return new DocumentView(this);
    }


    public Structure getStructure()
    {
        return delegate.getExifSection();
    }

    public Metadata getMetadata()
    {
        return delegate.getXmpSection();
    }
}
