/*
 * Builds rectangles of covered pixels for each region from a list of blobs, and paints them into
 * an image raster. The constructor counts the blobs in each region. fillCoverage builds a region's
 * rectangles on its first use, with buildTile, and marks the region in the inherited built array.
 * It then fills each rectangle into the raster with the given value.
 */
package unnamed;

public class CoverageMask extends Coverage {
   private int[] maxX;
   private int[] maxY;
   private TileData[] tiles;
   private int[] minXs;
   private int[] minYs;
   private int[] counts;

   /**
    * The height argument is used as the region index. Output arrays are sized to that region's
    * blob count, but only the first index entries are filled. That count is passed to TileData.
    */
   public void buildTile(TileRegion region, int width, int height) {
      int blobCount = counts[height];
      int tileX = region.x;
      int tileY = region.y;
      int tileWidth = region.width;
      int tileHeight = region.height;
      Blob[] blobs = this.blobs;
      minXs = new int[blobCount];
      this.minYs = new int[blobCount];
      maxX = new int[blobCount];
      maxY = new int[blobCount];
      int index = 0;

      for(int i = blobs.length - 1; i >= 0; --i) {
         if (blobs[i].regionId == height) {
            int bx = blobs[i].x;
            int by = blobs[i].y;
            int ex = blobs[i].width + bx - 1;
            int ey = blobs[i].height + by - 1;
            // The blob's inclusive box [bx..ex] × [by..ey] must overlap the tile's inclusive box.
            // For example, a blob at x 8 with width 4 spans 8..11, which meets a tile from 10 to
            // 19.
            if (bx <= tileX + tileWidth - 1 && by <= tileY + tileHeight - 1 && ex >= tileX && ey >= tileY) {
               int adjStartX = bx - tileX;
               int adjStartY = ex - tileX;
               int adjEndX = by - tileY;
               int adjEndY = ey - tileY;
               // Coordinates are made relative to the tile and clamped to 0..width-1 and
               // 0..height-1. In the example, the blob's x span becomes 0..1.
               int clampStartX = adjStartX < 0 ? 0 : adjStartX;
               int clampStartY = adjEndX < 0 ? 0 : adjEndX;
               int clampEndX = adjStartY > tileWidth - 1 ? tileWidth - 1 : adjStartY;
               int clampEndY = adjEndY > tileHeight - 1 ? tileHeight - 1 : adjEndY;
               minXs[index] = clampStartX;
               this.minYs[index] = clampStartY;
               maxX[index] = clampEndX;
               maxY[index] = clampEndY;
               ++index;
            }
         }
      }

      // hasCoverage reflects only the region built most recently.
      if (index == 0) {
         hasCoverage = false;
      } else {
         hasCoverage = true;
      }

      this.tiles[height] = new TileData(region, minXs, this.minYs, maxX, maxY, index);
   }

   public boolean fillCoverage(SourceImage image, TileRegion region, int value, int regionIndex) {
      int width = image.width;
      int height = image.height;
      int stride = image.stride;
      int rows = image.rowCount;
      int[] raster = image.getPixels();
      if (!this.built[regionIndex]) {
         this.buildTile(region, value, regionIndex);
         this.built[regionIndex] = true;
      }

      // A region with no blobs has zero-length arrays and paints nothing.
      if (this.tiles[regionIndex].startXs.length == 0) {
         return false;
      } else {
         TileData coverage = (TileData) this.tiles[regionIndex].lookup(width, height);
         int[] rangeStarts = coverage.startXs;
         int[] minXs = coverage.minXs;
         int[] rangeEnds = coverage.endXs;
         int[] maxYsArr = coverage.endYs;
         int last = rangeStarts.length - 1;
         int xOffset = width - coverage.originX;
         int yOffset = height - coverage.originY;

         // Starts are clamped to [0, stride] or [0, rows], and ends to [-1, stride-1] or [-1,
         // rows-1]. A rectangle lying wholly outside the image gets a negative width or height,
         // and its loops run zero times.
         for(int j = last; j >= 0; --j) {
            int regionStartX = rangeStarts[j] - xOffset;
            if (regionStartX < 0) {
               regionStartX = 0;
            } else if (regionStartX >= stride) {
               regionStartX = stride;
            }

            int regionStartY = minXs[j] - yOffset;
            if (regionStartY < 0) {
               regionStartY = 0;
            } else if (regionStartY >= rows) {
               regionStartY = rows;
            }

            int regionEndX = rangeEnds[j] - xOffset;
            if (regionEndX < 0) {
               regionEndX = -1;
            } else if (regionEndX >= stride) {
               regionEndX = stride - 1;
            }

            int regionEndY = maxYsArr[j] - yOffset;
            if (regionEndY < 0) {
               regionEndY = -1;
            } else if (regionEndY >= rows) {
               regionEndY = rows - 1;
            }

            // Painting runs backwards from the bottom-right pixel. With stride 10 and x from 2 to
            // 5, rowWidth is 3 and adjustment is 6. Each row writes 4 pixels, which moves pos back
            // 4; subtracting 6 more moves it back a full stride of 10, to the same column one row
            // up.
            int pos = stride * regionEndY + regionEndX;
            int rowWidth = regionEndX - regionStartX;
            int adjustment = stride - rowWidth - 1;

            int row;
            int col;
            for(row = regionEndY - regionStartY; row >= 0; pos -= adjustment) {
               for(col = rowWidth; col >= 0; --pos) {
                  raster[pos] = value;
                  --col;
               }

               --row;
            }
         }

         return true;
      }
   }

   public String toString() {
      return MeshKind.decode("");
   }

   /**
    * Each blob's regionId must lie in 0..maxRegions-1, or counting it goes out of the array's
    * bounds.
    */
   public CoverageMask(Blob[] blobs, int maxRegions) {
      super(blobs, maxRegions);
      int blobCount = blobs.length;
      counts = new int[maxRegions];
      tiles = new TileData[maxRegions];

      for(int i = blobCount - 1; i >= 0; --i) {
         ++counts[blobs[i].regionId];
      }

   }
}
