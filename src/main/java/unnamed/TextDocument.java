package unnamed;

import com.twelvemonkeys.util.NullMap;

import java.io.IOException;

import solvazo.ProgressHost;

public class TextDocument
  extends DocumentBase
{
  private DocumentSource source;
  public boolean verbose = false;
  private FolderNode options;
  public boolean enabled = true;
  
  public DocumentSource getSource()
  {
    return this.source;
  }
  
  public String toString()
  {
    String result = null;
    try
    {
      TextRecordWriter writer = buildStream();
      result = writer.buffer.toString();
      if (!result.endsWith("\n")) {
        result = result + "\n";
      }
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
    return result;
  }
  
  private TextRecordWriter buildStream()
    throws IOException
  {
    TextRecordWriter writer = new TextRecordWriter(this);
    
    RecordHandler handler = new RecordHandler(writer);
    writer.formatter = handler;
    StreamProcessor processor = new StreamProcessor();
    HandlerRegistry registry = new HandlerRegistry();
    registry.registerAll(handler);
    processor.process(registry, this.options);
    
    return writer;
  }
  
  public TextDocument(DocumentSource source)
  {
    this(source.getRoot(), source);
  }
  
  public void setVerbose(boolean value)
  {
    this.verbose = value;
  }
  
  public Structure getStructure()
  {
    throw new IllegalStateException(NullMap.b(""));
  }
  
  public Metadata getMetadata()
  {
    throw new IllegalStateException(ProgressHost.text(""));
  }
  
  public TextDocument(FolderNode root, DocumentSource source)
  {
    super(null);
    this.options = root;
    this.source = source;
  }
  
  public void setEnabled(boolean value)
  {
    this.enabled = value;
  }
}
