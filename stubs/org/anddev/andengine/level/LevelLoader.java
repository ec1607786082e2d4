// Stand-in for the engine (AndEngine GLES1): reads a level asset with SAX and hands each element to its loader.
package org.anddev.andengine.level;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class LevelLoader {

	private String mAssetBasePath = "";
	private final HashMap<String, IEntityLoader> mEntityLoaders = new HashMap<String, IEntityLoader>();

	public void setAssetBasePath(final String pAssetBasePath) {
		this.mAssetBasePath = pAssetBasePath;
	}

	public void registerEntityLoader(final String pEntityName, final IEntityLoader pEntityLoader) {
		this.mEntityLoaders.put(pEntityName, pEntityLoader);
	}

	/** Calls the loader registered for each element, in document order, with its attributes. */
	public void loadLevelFromAsset(final Context pContext, final String pAssetPath) throws IOException {
		try(InputStream in = pContext.getAssets().open(this.mAssetBasePath + pAssetPath)) {
			final XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
			xmlReader.setContentHandler(new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) {
					final String entityName = pLocalName.length() > 0 ? pLocalName : pQualifiedName;
					final IEntityLoader entityLoader = LevelLoader.this.mEntityLoaders.get(entityName);
					// Elements with no registered loader are skipped in this stub; the engine's
					// parser throws on such a tag unless a default loader is set.
					if(entityLoader != null) {
						entityLoader.onLoadEntity(entityName, pAttributes);
					}
				}
			});
			xmlReader.parse(new InputSource(in));
		} catch (final SAXException | ParserConfigurationException e) {
			throw new IOException(e);
		}
	}

	public interface IEntityLoader {
		void onLoadEntity(String pEntityName, Attributes pAttributes);
	}
}
