package unnamed;

/**
 * Base class for the builders created for each kind of source.
 */
public abstract class ImageWriterBase
{

   /**
    * Decodes a string by XOR-ing its characters, from the last one
    * backwards, with two alternating keys.
    * 
    * @param input
    *           the encoded string
    * @return the decoded string
    */
   public static String unscramble(Object input)
   {
      Object data = input;
      char[] dataArray = new char[((String) data).length()];
      char key1;
      char key2;

      key1 = (char) (((3 << 3) ^ 1));
      key2 = (char) (((2 ^ 5) << 4) ^ 3);

      for (int i = ((String) data).length() - 1; i >= 0; i -= 2)
      {
         dataArray[i] = (char) (((String) data).charAt(i) ^ key2);
         if ((i - 1) < 0)
            break;
         dataArray[(i - 1)] = (char) (((String) data).charAt(i - 1) ^ key1);
      }

      return new String(dataArray);
   }

   public abstract ContainerRecord createWriter();

   public abstract ObjectRecord createEncoder();

   /**
    * Adds the standard entries for the source to the sink.
    * 
    * @param source
    *           the source to extract the information from.
    * @param entries
    *           the sink to add the entries to.
    * @return The number of entries added.
    */
   public int writeHeader(ShapeSource source, PropertiesRecord entries)
   {
      int count;

      entries.add(new ShortEntry((short) 191, 524288));

      if (source.isFlagged())
      {
         entries.add(new ShortEntry((short) 447, 1114112));
      }
      else
      {
         entries.add(new ShortEntry((short) 447, 65536));
      }

      entries.add(new LongEntry((short) 385,
         source.getPrimaryValue()));

      entries.add(new ShortEntry((short) 959, 524288));

      entries.add(new LongEntry((short) 448,
         source.getSecondaryValue()));

      count = 5;

      if (source.getSizeValue() != 9525)
      {
         entries.add(new IntRecord((short) 459,
            source.getSizeValue()));
         count++;
      }
      if (source.getModeValue() != 0)
      {
         entries.add(new IntRecord((short) 462,
            source.getModeValue()));
         entries.add(new IntRecord((short) 471,
            0));

         if (source.getModeValue() == -1)
         {
            entries.add(new ShortEntry((short) 511,
               524288));
         }
         else
         {
            entries.add(new ShortEntry((short) 511,
               524296));
         }
         count += 3;
      }

      entries.complete();

      return count;
   }

   public static ImageWriterBase create(ShapeSource source, int compressionPreference)
   {
      ImageWriterBase instance;

      if (source instanceof Annotation)
         instance = new PaddedCodestreamBuilder((Annotation) source,
            compressionPreference);
      else if (source instanceof TabularSource)
         instance = new TabularBuilder((TabularSource) source,
            compressionPreference);
      else if (source instanceof StepState)
         instance = new ClassEntryBuilder((StepState) source,
            compressionPreference);
      else if (source instanceof RegionNode)
      // Dispatch on the kind of the source.
      {
         RegionNode scope;
         scope = (RegionNode) source;

         switch (scope.getKind())
         {
            case 1:
               instance = new MethodRecordBuilder(scope,
                  compressionPreference);
               break;

            case 2:
            case 3:
               instance = new SharedLayoutBuilder(scope,
                  compressionPreference);
               break;

            case 8:
               instance = new TrackBuilder(scope,
                  compressionPreference);
               break;

            case 20:
               instance = new ExtendedBuilder(scope,
                  compressionPreference);
               break;

            default:
               // Unsupported kind.
               throw new IllegalArgumentException(
                  Document2.decode(""));
         }
      }
      else
         throw new IllegalArgumentException(
            ErrorTextDecoder.decode(""));

      // Compute flags
      ShapeRecord df;

      df = instance.createWriter().
         findChild((short) -4086);
      if (source.getOwner() != null)
         df.setFlags(df.getFlags() | 2);

      // Begin.
      return instance;
   }

   public AnchorRecord toLayout(Region region)
   {
      return new AnchorRecord(region);
   }

}
