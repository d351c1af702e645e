/*
 * Turns the in-memory Projekt into a ProjektDetailVO that can be uploaded. createProjektDetailVO
 * copies the product, format and vazba ids and renders the hrbet to PNG bytes when the project has
 * one. It then walks every page, mapping its elements and its background to VOs, and finally
 * appends padding pages. Photo VOs are created empty by ObjectLoader.createFotka and added both to
 * the element or background that uses them and to the detail's shared fotky list, so that list
 * follows page-then-element order. The static createBarva and createTransformace helpers convert
 * AWT colours and image transforms.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Barva;
import cz.teltazo.bestphotobook.client.model.Fotka;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.ResourcePozadi;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.render.VykreslovacHrbet;
import cz.teltazo.bestphotobook.dock.model.content.ImageEncoder;
import cz.teltazo.bestphotobook.dock.model.produkty.BarvaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceRamecekVO;
import cz.teltazo.bestphotobook.dock.model.produkty.PozadiFacadeVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;
import cz.teltazo.bestphotobook.dock.model.projekt.FotkaUploadVO;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektDetailVO;
import cz.teltazo.bestphotobook.dock.model.projekt.PrvekVO;
import cz.teltazo.bestphotobook.dock.model.projekt.StranaVO;
import cz.teltazo.bestphotobook.dock.model.projekt.TransformaceProcessVO;
import cz.teltazo.bestphotobook.utils.ObjectLoader;
import cz.teltazo.utils.MetricUtils;
import cz.teltazo.utils.debug.TeltazoDebug;
import cz.teltazo.utils.image.ImageUtils;
import cz.teltazo.utils.image.TransformaceObject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

public class ProjektUploadFactory {

    /**
     * Source project, read by createProjektDetailVO and not modified here.
     */
    Projekt projekt;

    public ProjektUploadFactory(Projekt projekt) {
        this.projekt = projekt;
    }

    public ProjektDetailVO createProjektDetailVO() {
        ProjektDetailVO detail = ObjectLoader.createProjekt();
        detail.setNazev(projekt.getNazev());
        detail.setIdProdukt(projekt.getProdukt().getVo().getId());
        detail.setIdFormat(projekt.getFormat().getVo().getId());
        detail.setIdVazba(projekt.getVazba().getVo().getId());
        //hrbet
        if (projekt.getHrbet() != null) {
            FotkaUploadVO upload = new FotkaUploadVO();
            upload.setEncoder(ImageEncoder.PNG);

            VazbaVO vazba = projekt.getVazba().getVo();
            int hrbetWidthMM = projekt.getHrbet().getMilim(projekt.getPocetStran());
            // Height is the vazba height plus its ObalkaSpadNahore and ObalkaSpadDole margins,
            // while the width depends on the page count through getHrbet().getMilim.
            int hrbetHeightMM = vazba.getHeight() +
                    vazba.getObalkaSpadNahore() +
                    vazba.getObalkaSpadDole();
            // Both sizes go from millimetres to pixels at the CreatorSettings quality, so a higher
            // quality setting gives a larger image.
            int hrbetWidthPX = MetricUtils.getPixelsFromMilimeterByDpi(hrbetWidthMM, CreatorSettings.instance().getQuality());
            int hrbetHeightPX = MetricUtils.getPixelsFromMilimeterByDpi(hrbetHeightMM, CreatorSettings.instance().getQuality());
            BufferedImage hrbetImage = new BufferedImage(hrbetWidthPX, hrbetHeightPX, BufferedImage.TYPE_INT_BGR);
            Graphics2D hrbetGraphics = hrbetImage.createGraphics();
            VykreslovacHrbet vykreslovacHrbet = new VykreslovacHrbet(true);
            vykreslovacHrbet.setEntita(projekt.getHrbet());
            vykreslovacHrbet.doPaint(hrbetGraphics, new Dimension(hrbetWidthPX, hrbetHeightPX), ImageQuality.TISK);
            // The graphics context is disposed before the image is encoded, once painting at
            // ImageQuality.TISK is complete.
            hrbetGraphics.dispose();
            // The debug copy is written to the temp directory as hrbet.png, and the uploaded bytes
            // come from the separate in-memory encode below.
            if (TeltazoDebug.instance().isActive()) {
                ImageUtils.encode(hrbetImage, new File(CreatorMain.getTemp(), "hrbet.png"), "png");
            }

            upload.setData(ImageUtils.encode(hrbetImage, "png"));
            detail.setFotkaHrbet(upload);
        }

        // Declared outside the loop so that, once the loop ends, it still holds the last page's
        // VO, which the padding step may re-index.
        StranaVO stranaVO = null;
        for (AbstractStrana as : projekt.getStrany()) {
            stranaVO = ObjectLoader.createStrana();
            stranaVO.setIndex(as.getIndex());
            stranaVO.setTyp(as.getTypStrany());

            if (as instanceof StranaPlusSablona) {
                StranaPlusSablona strana = (StranaPlusSablona) as;

                if (strana.getSablona() != null) {
                    stranaVO.setSablona(strana.getSablona().getVo());
                }

                for (Prvek prvek : strana.getPrvky()) {
                    PrvekVO prvekVO = ObjectLoader.createPrvek();
                    prvekVO.setIndex(prvek.getIndex());
                    prvekVO.setPole(prvek.getPole().getVo());
                    // Empty elements still get a PrvekVO with index and pole, but no fotka and no
                    // decorations.
                    if (!prvek.isEmpty()) {
                        prvekVO.setFotka(ObjectLoader.createFotka());
                        detail.getFotky().add(prvekVO.getFotka());

                        // The text decoration is packed as font name, size and text joined by
                        // colons, e.g. font "Serif", size 12, text "Hi" gives "Serif:12:Hi".
                        if (!prvek.getDekoraceText().getText().isEmpty()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(prvek.getDekoraceText().getFont().getFontName());
                            sb.append(":");
                            sb.append(prvek.getDekoraceText().getFont().getSize());
                            sb.append(":");
                            sb.append(prvek.getDekoraceText().getText());
                            prvekVO.setDekoraceTextText(sb.toString());
                        }
                        // A frame is sent only when a dekorator is set. Its colour goes through
                        // createBarva, which yields null for a null colour, and the dekorator is
                        // stored as its String.valueOf form.
                        if (prvek.getDekoraceRamecek().getDekorator() != null) {
                            DekoraceRamecekVO dekoraceRamecekVO = new DekoraceRamecekVO();
                            dekoraceRamecekVO.setBarva(createBarva(prvek.getDekoraceRamecek().getBarva()));
                            dekoraceRamecekVO.setSirka(prvek.getDekoraceRamecek().getSirka());
                            dekoraceRamecekVO.setDekorator(String.valueOf(prvek.getDekoraceRamecek().getDekorator()));
                            prvekVO.setDekorace(dekoraceRamecekVO);
                        }

                    }
                    stranaVO.getPrvky().add(prvekVO);
                }
            }

            if (as instanceof StranaPlusPozadi) {
                // Pages whose background reports no pozadi get no PozadiFacadeVO at all.
                if (((StranaPlusPozadi) as).getPozadi().hasPozadi()) {
                    StranaPlusPozadi strana = (StranaPlusPozadi) as;
                    stranaVO.setPozadi(new PozadiFacadeVO());

                    if (strana.getPozadi() instanceof PozadiEntita && strana.getPozadi().hasPozadi()) {
                        PozadiEntita pozadi = (PozadiEntita) strana.getPozadi();
                        if (pozadi.getEntita() instanceof Fotka) {
                            //je to FOTKA
                            stranaVO.getPozadi().setZoom(pozadi.getZoom() == null ? null : pozadi.getZoom() / 1000f);
                            stranaVO.getPozadi().setX(pozadi.getPosX());
                            stranaVO.getPozadi().setY(pozadi.getPosY());
                            stranaVO.getPozadi().setPozadiFotka(ObjectLoader.createFotka());
                            detail.getFotky().add(stranaVO.getPozadi().getPozadiFotka());
                        } else if (pozadi.getEntita() instanceof ResourcePozadi) {
                            //je to Resource Pozadi
                            stranaVO.getPozadi().setZoom(pozadi.getZoom() == null ? null : pozadi.getZoom() / 1000f);

                            try {
                                // For resource backgrounds the position is sent relative to the
                                // spad offset. If reading it throws, the trace is printed and x/y
                                // stay unset while the rest is still filled in.
                                stranaVO.getPozadi().setX(pozadi.getPosX() - pozadi.getSpadOffsetX());
                                stranaVO.getPozadi().setY(pozadi.getPosY() - pozadi.getSpadOffsetY());
                            } catch (Throwable ex) {
                                ex.printStackTrace();
                            }


                            // Posun is true only for a dvoustrana background on a page that is not
                            // the left one.
                            stranaVO.getPozadi().setPosun(pozadi.isDvoustrana() && !strana.isLeva());
                            stranaVO.getPozadi().setPozadi(((ResourcePozadi) pozadi.getEntita()).getVo());
                            stranaVO.getPozadi().setTransformaceProcess(createTransformace(pozadi.getTransformace()));
                        } else if (pozadi.getEntita() instanceof Barva) {
                            // Colour backgrounds carry only the colour, with no zoom, position or
                            // photo.
                            stranaVO.getPozadi().setPozadiBarva(((Barva) pozadi.getEntita()).toBarvaVO());
                        } else {
                            // Any other entity type aborts the whole build with an exception.
                            throw new IllegalArgumentException("");
                        }
                    } else {
                        // Reached when the background is not a PozadiEntita (hasPozadi was already
                        // true), so an empty photo placeholder is registered instead.
                        stranaVO.getPozadi().setPozadiFotka(ObjectLoader.createFotka());
                        detail.getFotky().add(stranaVO.getPozadi().getPozadiFotka());
                    }
                }
            }

            detail.getStrany().add(stranaVO);
        }
        // Padding pages get consecutive indices after the real pages. For example, 20 pages with
        // DoplnekStranVnitrni4 of 2 add indices 20 and 21.
        if (projekt.getDoplnekStranVnitrni4() > 0) {
            for (int i = 0; i < projekt.getDoplnekStranVnitrni4(); i++) {
                StranaVO doplnekVO = ObjectLoader.createStrana();
                doplnekVO.setIndex(detail.getStrany().size());
                doplnekVO.setTyp(TypStrany.NORMAL);
                detail.getStrany().add(doplnekVO);
            }

            //posun prazdnou stranu na konec
            if (stranaVO != null && TypStrany.PRAZDNA.equals(stranaVO.getTyp())) {
                stranaVO.setIndex(detail.getStrany().size());
            }
        }

        return detail;
    }

    /**
     * Returns null for a null colour. Otherwise it copies the RGBA components into a new VO with a
     * fresh serial from ObjectLoader.
     */
    public static BarvaVO createBarva(Color barva) {
        if (barva == null) {
            return null;
        }
        BarvaVO barvaVO = new BarvaVO();
        barvaVO.setSerial(ObjectLoader.getSerial());
        barvaVO.setRed(barva.getRed());
        barvaVO.setGreen(barva.getGreen());
        barvaVO.setBlue(barva.getBlue());
        barvaVO.setAlfa(barva.getAlpha());
        return barvaVO;
    }

    /**
     * t is dereferenced immediately, so it must not be null. A null tint becomes a null barvaTint
     * via createBarva.
     */
    public static TransformaceProcessVO createTransformace(TransformaceObject t) {
        TransformaceProcessVO tpvo = new TransformaceProcessVO();
        tpvo.setSerial(ObjectLoader.getSerial());

        tpvo.setBarvaTint(createBarva(t.getTint()));
        tpvo.setBrightness(t.getBrightness());
        tpvo.setContrast(t.getContrast());
        tpvo.setConvolution(t.getConvolution());
        tpvo.setRotate(t.getRotate());
        tpvo.setFlipHorizonat(t.isFlipHorizontal());
        tpvo.setFlipVertical(t.isFlipVertical());
        tpvo.setGrayscale(t.isGrayscale());
        tpvo.setPainting(t.isPainting());
        tpvo.setSepia(t.isSepia());
        tpvo.setSobel(t.isSobel());
        return tpvo;
    }

}
